package app.ads

/** The consent step is over; ads may be set up. */
interface AdCallback {
    /**
     * Also called when the consent form reported an error.
     */
    fun onLoaded()
}
