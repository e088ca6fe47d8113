// Stand-in for the ad-view module's Banner (no network): the AdBannerView placeholder.
package com.rendanex.ad.view

import android.content.Context
import android.util.AttributeSet
import banner.AdBannerView

class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AdBannerView(context, attrs)
