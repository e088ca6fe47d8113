// Stand-in for play-services ResultCallback: receives a result.
package app.ui.base

fun interface ResultCallback {
    fun onResult(result: Any?)
}
