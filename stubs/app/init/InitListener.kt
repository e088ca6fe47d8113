// Stand-in for Google Mobile Ads' OnInitializationCompleteListener.
package app.init

fun interface InitListener {
    fun onComplete(ok: Boolean)
}
