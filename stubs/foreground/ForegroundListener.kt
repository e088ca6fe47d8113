// Stand-in for firebase-appcheck's foreground listener of the token refresher.
package foreground

import orm.ContentDb
import firebase.appcheck.AppCheckInitializer
import fragment.Throttle

class ForegroundListener(
    @JvmField val initializer: AppCheckInitializer,
    @JvmField val refresher: ContentDb,
    @JvmField val clock: Throttle
)
