// Stand-in for Google Mobile Ads' InterstitialAd (no network): a plain ad whose show() reports shown, then dismissed, at once.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import app.adsdk.FullScreenCallback

class InterstitialAd {
    var fullScreenContentCallback: FullScreenCallback? = null

    fun show(activity: Activity) {
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }
}
