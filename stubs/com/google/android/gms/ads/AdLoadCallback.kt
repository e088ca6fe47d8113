// Stand-in for Google Mobile Ads' AdLoadCallback (base of the interstitial and app-open load callbacks).
package com.google.android.gms.ads

import app.adsdk.LoadError

abstract class AdLoadCallback {
    open fun onAdLoaded(ad: Any) {}

    open fun onAdFailedToLoad(error: LoadError) {}
}
