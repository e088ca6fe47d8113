// Stand-in for lifecycle-process ProcessLifecycleOwner internals (registry v, resumed/started counters r/q, pause/stop-sent flags s/t).
package androidx.lifecycle

class B_2 : LifecycleOwner {
    class Registry(owner: LifecycleOwner) {
        @JvmField val registry = LifecycleRegistry(owner)

        fun d(event: Lifecycle.Event) = registry.handleLifecycleEvent(event)
    }

    @JvmField val v = Registry(this)
    @JvmField var r = 0
    @JvmField var q = 0
    @JvmField var s = true
    @JvmField var t = true

    override val lifecycle: Lifecycle
        get() = v.registry
}
