package app.settings

import session.SessionPrefs

/** Ads are enabled unless the premium flag is cached. */
object AppSettings {
    @JvmStatic
    fun getInstance() = this

    /**
     * A missing flag counts as not premium, so ads stay on.
     */
    fun isEnabled() = !SessionPrefs.get().preferences.getBoolean("cache.premium", false)
}
