// Stand-in for Google UMP's FormError.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String)
