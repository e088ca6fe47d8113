package app.ads

/** The full-screen ad flow is over (shown, refused or failed); the caller continues. */
interface ShowCallback {
    /**
     * No argument tells which outcome happened; the caller just continues.
     */
    fun onShowFinished()
}
