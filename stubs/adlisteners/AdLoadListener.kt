// Stand-in for Google Mobile Ads' NativeAd.OnNativeAdLoadedListener, under the member name the code overrides.
package adlisteners

import com.google.android.gms.internal.ads.wb

interface AdLoadListener {
    fun onConsentInfo(ad: wb)
}
