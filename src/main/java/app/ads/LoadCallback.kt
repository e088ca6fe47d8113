package app.ads

/** Hears how an AdManager.loadAd request ends. */
interface LoadCallback {
    /** Ads are off, or the load failed. */
    fun onFail()

    /** The ad is ready: already cached, or just loaded. */
    fun onExists()

    /** The deadline passed first. */
    fun onTimeout()
}
