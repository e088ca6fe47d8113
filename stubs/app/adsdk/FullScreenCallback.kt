// Stand-in for Google Mobile Ads' FullScreenContentCallback.
package app.adsdk

import app.shared.AdErrorInfo

/**
 * There is no onAdImpression, which the library's FullScreenContentCallback declares, and the
 * error callback takes AdErrorInfo in place of AdError.
 */
abstract class FullScreenCallback {
    open fun onAdClicked() {}

    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(errorInfo: AdErrorInfo) {}

    open fun onAdShowedFullScreenContent() {}
}
