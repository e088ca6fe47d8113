// Stand-in for Google Mobile Ads' background native-ad request: sends the request to the loader.
package app.util

import app.adsdk.AdLoaderHandle
import app.request.AdRequestData

class TaskRunnable(val loader: AdLoaderHandle, val request: AdRequestData, val kind: Int, val flag: Boolean) : Runnable {
    override fun run() = loader.service.w3(request)
}
