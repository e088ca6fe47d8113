// Stand-in for a Google Mobile Ads HTTP-response callback interface (h).
package com.google.android.gms.internal.ads

import java.io.IOException

interface Xs {
    fun h(url: String, code: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?)
}
