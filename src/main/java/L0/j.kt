package L0

import session.SessionPrefs

/** The notice flag of Home: o() is true the first time it is asked, then false ("notice.shown" in the session prefs). */
object j {
    @JvmStatic
    fun n() = this

    fun o(): Boolean {
        val prefs = SessionPrefs.get().preferences
        val show = !prefs.getBoolean("notice.shown", false)
        if (show) prefs.edit().putBoolean("notice.shown", true).apply()
        return show
    }
}
