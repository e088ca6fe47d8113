package app.privacy

import session.SessionPrefs

/** Whether the user has agreed at the splash start button ("privacy.agreed" in the session prefs). */
object PrivacyState {
    @JvmStatic
    fun getInstance() = this

    /**
     * False when the key was never written.
     */
    fun isAgreed() = SessionPrefs.get().preferences.getBoolean("privacy.agreed", false)
}
