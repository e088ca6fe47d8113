// Stand-in for Firebase Remote Config's setConfigSettingsAsync step: stores the minimum fetch interval.
package configcore

import com.google.android.gms.internal.ads.K_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.Callable

class ConfigInit(val remoteConfig: FirebaseRemoteConfig, val kind: Int, val settings: K_2) : Callable<Any?> {
    override fun call(): Any? {
        remoteConfig.configClient.storage.preferences.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).apply()
        return null
    }
}
