// Stand-in for a Google Mobile Ads HTTP-response handler.
package app.util

import java.io.IOException

interface HttpResponseHandler {
    fun handleResponse(url: String, code: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?)
}
