// Stand-in for firebase-common FirebaseException.
package com.google.firebase

open class FirebaseException(message: String) : Exception(message)
