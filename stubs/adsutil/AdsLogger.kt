// Stand-in for Google Mobile Ads' logger: android.util.Log under the tag "Ads".
package adsutil

import android.util.Log

object AdsLogger {
    @JvmStatic fun log(msg: String) = Log.i("Ads", msg)

    @JvmStatic fun logDebug(msg: String) = Log.d("Ads", msg)

    @JvmStatic fun logWarning(msg: String, t: Throwable) = Log.w("Ads", msg, t)

    @JvmStatic fun logError(msg: String, t: Throwable) = Log.e("Ads", msg, t)

    @JvmStatic fun logRemoteError(msg: String, t: Throwable) = Log.e("Ads", msg, t)
}
