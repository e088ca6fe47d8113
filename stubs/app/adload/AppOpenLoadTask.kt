// Stand-in for Google Mobile Ads' background app-open load: the same request as h6.
package app.adload

import android.content.Context
import app.adsdk.AdRequestSpec
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.internal.ads.h6

class AppOpenLoadTask(val context: Context, val adUnitId: String, val request: AdRequestSpec, val callback: AdLoadCallback, val kind: Int) : Runnable {
    override fun run() = h6(context, adUnitId, request.data, 3, callback).a()
}
