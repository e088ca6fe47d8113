// Stand-in for Firebase Storage's FileDownloadTask: copies gs://bucket/path from <firebase.storage.dir>/bucket/path to the target file, or fails.
package com.google.firebase.storage

import android.net.Uri
import java.io.File
import java.io.IOException

class FileDownloadTask(val reference: StorageReference, val uri: Uri) : StorageTask() {
    class TaskSnapshot(val file: File)

    override fun download() {
        val dir = System.getProperty("firebase.storage.dir") ?: throw IOException("firebase.storage.dir is not set")
        val target = File(uri.path!!)
        File(dir, reference.url.removePrefix("gs://")).copyTo(target, overwrite = true)
        snapshot = TaskSnapshot(target)
    }
}
