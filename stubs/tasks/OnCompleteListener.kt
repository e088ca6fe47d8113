// Stand-in for Play services' OnCompleteListener.
package tasks

fun interface OnCompleteListener {
    fun onComplete(task: Task)
}
