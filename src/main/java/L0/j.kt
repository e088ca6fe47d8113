package L0

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The notice flag of Home: o() is true while remote config asks for the notice ("textrepeater_show_notice"). */
object j {
    @JvmStatic
    fun n() = this

    fun o(): Boolean = FirebaseRemoteConfig.getInstance().getBoolean("textrepeater_show_notice")
}
