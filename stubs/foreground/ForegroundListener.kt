// Stand-in for firebase-appcheck's foreground listener of the token refresher.
package foreground

import com.google.android.gms.internal.measurement.L1_2
import firebase.appcheck.AppCheckInitializer
import fragment.Throttle

class ForegroundListener(
    @JvmField val initializer: AppCheckInitializer,
    @JvmField val refresher: L1_2,
    @JvmField val clock: Throttle
)
