package app.home

import app.ads.LoadCallback

/**
 * Ad preload whose outcome nobody waits for (kinds 0, 1, 2 alike).
 */
class HomeResultCallback(private val kind: Int) : LoadCallback {
    /**
     * Every outcome is ignored, and kind changes nothing.
     */
    override fun onFail() {}
    override fun onExists() {}
    override fun onTimeout() {}
}
