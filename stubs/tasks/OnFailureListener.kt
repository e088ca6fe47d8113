// Stand-in for Play services' OnFailureListener.
package tasks

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}
