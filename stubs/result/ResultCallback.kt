// Stand-in for androidx.activity ActivityResultCallback as the activity/compat copy calls it (onResult).
package result

fun interface ResultCallback {
    fun onResult(result: Any?)
}
