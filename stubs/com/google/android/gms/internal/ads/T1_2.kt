// Stand-in for datatransport CctTransportBackend.HttpResponse: code, redirect and next-request wait.
package com.google.android.gms.internal.ads

import java.net.URL

class T1_2(@JvmField val code: Int, @JvmField val redirectUrl: URL?, @JvmField val nextRequestMillis: Long)
