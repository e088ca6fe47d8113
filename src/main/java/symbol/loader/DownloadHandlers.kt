package symbol.loader

import android.util.Log
import app.util.ActionHandler
import java.io.File

/** A content CSV arrived (app.startup.SuccessListener kind 4): its version becomes the installed one. */
class DatabaseDownloadHandler(val loader: SymbolLoader, val type: Int, val ver: Int, val file: File) {
    fun onSuccess(downloaded: File) {
        Log.d("SymbolLoader", "downloaded ${downloaded.name}")
        // The version is recorded only once the file has arrived.
        loader.dbVersion.updateLastVersion(type, ver)
    }
}

/** The text art file arrived (SuccessListener kind 3): offer to reload it. */
class TextArtDownloadHandler(val file: File, val actionHandler: ActionHandler?) {
    fun onSuccess(downloaded: File) {
        // Without a handler nothing is offered.
        actionHandler?.promptReload(downloaded)
    }
}
