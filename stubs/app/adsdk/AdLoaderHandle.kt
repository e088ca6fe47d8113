// Stand-in for Google Mobile Ads' AdLoader (no network): a request (service.w3) delivers a plain native ad on the main thread.
package app.adsdk

import adlisteners.AdLoadListener
import android.content.Context
import android.os.RemoteException
import com.google.android.gms.internal.ads.wb
import executors.UiExecutor

class AdLoaderHandle(@JvmField val context: Context, private val listener: AdLoadListener) {
    /** The loader's ad service: w3(request) loads one native ad. */
    @JvmField val service = this

    @Throws(RemoteException::class) fun w3(request: Any?) = UiExecutor.INSTANCE.execute { listener.onConsentInfo(wb()) }
}
