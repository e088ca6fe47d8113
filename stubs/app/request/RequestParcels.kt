// Stand-in for Google Mobile Ads' request parcel factory: the request itself.
package app.request

import android.content.Context

object RequestParcels {
    @JvmStatic fun create(context: Context, request: AdRequestData): Any = request
}
