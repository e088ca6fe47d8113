package app.startup

import com.google.firebase.storage.FileDownloadTask
import symbol.loader.DatabaseDownloadHandler
import symbol.loader.TextArtDownloadHandler
import tasks.OnSuccessListener

/** Passes a finished download's file on: kind 3 to a TextArtDownloadHandler, else (4) to a DatabaseDownloadHandler. */
class SuccessListener(val kind: Int, val handler: Any) : OnSuccessListener {
    override fun onSuccess(result: Any?) {
        // The result is always a download snapshot here; any other type fails the cast.
        val file = (result as FileDownloadTask.TaskSnapshot).file
        when (kind) {
            // Every kind other than 3 is treated as a database download.
            3 -> (handler as TextArtDownloadHandler).onSuccess(file)
            else -> (handler as DatabaseDownloadHandler).onSuccess(file)
        }
    }
}
