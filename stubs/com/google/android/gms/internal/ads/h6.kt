// Stand-in for Google Mobile Ads' app-open ad request (no network): a() loads a plain app-open ad (X5), reported on the main thread.
package com.google.android.gms.internal.ads

import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import executors.UiExecutor

class h6(val context: Context, val adUnitId: String, val request: Any?, val orientation: Int, val callback: AdLoadCallback) {
    /**
     * Always loads and never fails, unlike a real ad request.
     */
    fun a() = UiExecutor.INSTANCE.execute { callback.onAdLoaded(X5()) }
}
