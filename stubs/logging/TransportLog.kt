// Stand-in for datatransport's Logging: debug and error lines under a "TRuntime." tag.
package logging

import android.util.Log

object TransportLog {
    @JvmStatic
    fun debug(arg: Any?, tag: String, format: String) {
        // Unlike datatransport's Logging, this has no isLoggable check, so debug lines are always
        // written.
        Log.d("TRuntime.$tag", String.format(format, arg))
    }

    @JvmStatic
    fun error(tag: String, message: String, error: Throwable) {
        Log.e("TRuntime.$tag", message, error)
    }
}
