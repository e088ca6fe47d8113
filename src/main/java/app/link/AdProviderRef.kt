package app.link

import app.ads.AdManager

/** An ad controller's way back to its AdManager ([owner]). */
class AdProviderRef(@JvmField val owner: Any) {
    /**
     * An ad of [type] (1 full screen, 2 native, 3 open, 4 reward) finished loading, with [error]
     * null on success: the caller waiting for it hears onExists, or onFail.
     */
    fun dispatch(type: Int, error: Any?) {
        // The entry is removed, so each waiter hears once; with no waiter the result is dropped.
        val waiting = (owner as AdManager).items.remove(type)?.second ?: return
        if (error == null) waiting.onExists() else waiting.onFail()
    }
}
