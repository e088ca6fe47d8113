// Stand-in for Google Mobile Ads' AdLoader.Builder (no network): collects the native-ad listener.
package app.adsdk

import adlisteners.AdLoadListener
import android.content.Context
import android.os.RemoteException
import com.google.android.gms.internal.ads.v8

class AdLoaderBuilder(val context: Context, val adUnitId: String) {
    /** The builder's ad-service delegate: takes the native ad options. */
    @JvmField val delegate = this
    private var listener: AdLoadListener? = null

    fun forNativeAd(l: AdLoadListener) { listener = l }

    /**
     * The listener is dropped, so no failure or click callback arrives, unlike the SDK's builder.
     */
    fun withAdListener(l: AdEventListener) {}

    @Throws(RemoteException::class) fun D3(options: v8) {}

    fun build() = AdLoaderHandle(context, listener!!)
}
