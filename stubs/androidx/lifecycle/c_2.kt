// Stand-in for lifecycle-common ClassesInfoCache (package-private): callback info per observer class, read from @OnLifecycleEvent.
package androidx.lifecycle

import java.lang.reflect.Method

class c_2 {
    @JvmField val a = HashMap<Class<*>, a_2>()

    @Suppress("DEPRECATION")
    fun a(type: Class<*>, declared: Array<Method>?): a_2 {
        val byEvent = HashMap<Lifecycle.Event, MutableList<Method>>()
        // Only the type's own methods are read, while the library also merges handlers from the
        // superclass and interfaces. Nothing here checks the parameters, where the library throws
        // IllegalArgumentException for a signature it does not accept.
        for (method in declared ?: type.declaredMethods) {
            val event = method.getAnnotation(OnLifecycleEvent::class.java)?.value ?: continue
            method.isAccessible = true
            byEvent.getOrPut(event) { ArrayList() }.add(method)
        }
        return a_2(byEvent).also { a[type] = it }
    }

    companion object {
        @JvmField val c = c_2()
    }
}
