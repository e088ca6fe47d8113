// Stand-in for Firebase Storage's StorageReference: the gs:// address of one object.
package com.google.firebase.storage

class StorageReference(val url: String)
