// Stand-in for kotlin-stdlib's internal CoroutineSingletons: the suspended marker, the same object the stdlib returns.
package app.coroutine

object CoroutineSingletons {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
