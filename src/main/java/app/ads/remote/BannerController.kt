package app.ads.remote

/** Holds the banner ad unit id. */
class BannerController(var adUnitId: String) {
    /**
     * Later loads use the new id; nothing reloads here.
     */
    fun updateAdId(id: String) {
        adUnitId = id
    }
}
