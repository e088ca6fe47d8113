// Stand-in for lifecycle-common ClassesInfoCache.CallbackInfo (package-private): the @OnLifecycleEvent methods by event, and their invocation.
package androidx.lifecycle

import java.lang.reflect.Method

class a_2(@JvmField val a: Map<Lifecycle.Event, List<Method>>) {
    companion object {
        @JvmStatic
        fun a(methods: List<*>?, owner: LifecycleOwner, event: Lifecycle.Event, observer: LifecycleObserver) {
            methods?.forEach {
                val method = it as Method
                // The arguments are chosen here by parameter count, where the library keeps a call
                // type per method. An exception from invoke reaches the caller as it is, while the
                // library rethrows it inside a RuntimeException.
                when (method.parameterTypes.size) {
                    0 -> method.invoke(observer)
                    1 -> method.invoke(observer, owner)
                    else -> method.invoke(observer, owner, event)
                }
            }
        }
    }
}
