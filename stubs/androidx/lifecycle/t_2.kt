// Stand-in for lifecycle-common Lifecycle under its shrunk name, with removeObserver as f.
package androidx.lifecycle

class t_2(private val lifecycle: Lifecycle) {
    fun f(observer: LifecycleObserver) = lifecycle.removeObserver(observer)
}
