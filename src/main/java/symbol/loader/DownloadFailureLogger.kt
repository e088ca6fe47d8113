package symbol.loader

import android.util.Log
import tasks.OnFailureListener

/** Logs a failed content download (kind 1). */
class DownloadFailureLogger(val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // Logs with the stack trace; the failure is not passed on.
        Log.e("SymbolLoader", "download failed", e)
    }
}
