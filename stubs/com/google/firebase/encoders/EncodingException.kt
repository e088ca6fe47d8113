// Stand-in for firebase-encoders EncodingException.
package com.google.firebase.encoders

class EncodingException(message: String) : RuntimeException(message)
