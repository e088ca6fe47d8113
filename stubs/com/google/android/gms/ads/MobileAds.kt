// Stand-in for Google Mobile Ads' MobileAds (no network): settings are accepted, initialization completes at once.
package com.google.android.gms.ads

import android.content.Context
import app.init.InitListener

object MobileAds {
    @JvmStatic fun setRequestConfiguration(config: RequestConfiguration) {}

    @JvmStatic fun initialize(context: Context, listener: InitListener) = listener.onComplete(true)
}
