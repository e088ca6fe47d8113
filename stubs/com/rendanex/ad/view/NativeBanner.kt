// Stand-in for the ad-view module's NativeBanner (no network): the AdBannerView placeholder, which keeps the native ad it is filled with.
package com.rendanex.ad.view

import android.content.Context
import android.util.AttributeSet
import banner.AdBannerView

class NativeBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AdBannerView(context, attrs) {
    var nativeAd: Any? = null

    fun setAdEnabled(enabled: Boolean) = setAdsEnabled(enabled)
}
