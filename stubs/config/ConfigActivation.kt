// Stand-in for Firebase Remote Config's activate step of fetchAndActivate.
package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import tasks.SuccessContinuation

class ConfigActivation(val remoteConfig: FirebaseRemoteConfig) : SuccessContinuation {
    override fun then(o: Any?) = remoteConfig.activate()
}
