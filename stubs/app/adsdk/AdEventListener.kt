// Stand-in for Google Mobile Ads' AdListener.
package app.adsdk

abstract class AdEventListener {
    open fun onAdFailedToLoad(loadError: LoadError) {}

    open fun onAdClicked() {}
}
