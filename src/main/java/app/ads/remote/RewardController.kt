package app.ads.remote

import app.link.AdProviderRef

/** The rewarded-ad slot. No rewarded ads are served here, so a load always reports failure (type 4). */
class RewardController(var adUnitId: String, val adProvider: AdProviderRef) {
    fun isLoaded() = false

    /**
     * Only reports failure to the caller waiting on type 4; isLoaded stays false.
     */
    fun load() = adProvider.dispatch(4, "no rewarded ad for $adUnitId")

    fun updateAdId(id: String) {
        adUnitId = id
    }
}
