// Stand-in for Play services' OnSuccessListener.
package tasks

fun interface OnSuccessListener {
    fun onSuccess(result: Any?)
}
