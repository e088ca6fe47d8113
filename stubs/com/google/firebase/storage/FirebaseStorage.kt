// Stand-in for Firebase Storage: getReferenceFromUrl (objects come from a local folder, see FileDownloadTask).
package com.google.firebase.storage

class FirebaseStorage private constructor() {
    fun getReferenceFromUrl(url: String) = StorageReference(url)

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic fun getInstance() = instance
    }
}
