// Stand-in for Google Mobile Ads' InterstitialAd.load (no network): a plain interstitial ad, reported on the main thread.
package app.adload

import android.content.Context
import app.adsdk.AdRequestSpec
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import executors.UiExecutor

object InterstitialLoader {
    /**
     * Always reports a loaded ad and ignores unit id and request; the SDK can report
     * onAdFailedToLoad.
     */
    @JvmStatic fun load(context: Context, adUnitId: String, request: AdRequestSpec, callback: AdLoadCallback) =
        UiExecutor.INSTANCE.execute { callback.onAdLoaded(InterstitialAd()) }
}
