package app.home

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The notice flag of Home: shouldShow() is true while remote config asks for the notice ("textrepeater_show_notice"). */
object HomeNotice {
    @JvmStatic
    fun getInstance() = this

    /**
     * Reads the active config on each call; nothing is cached here.
     */
    fun shouldShow(): Boolean = FirebaseRemoteConfig.getInstance().getBoolean("textrepeater_show_notice")
}
