// Stand-in for Google Mobile Ads' NativeAd (no network): a plain native ad.
package com.google.android.gms.internal.ads

class wb {
    fun destroy() {}
}
