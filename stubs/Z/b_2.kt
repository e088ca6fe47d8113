// Stand-in for androidx.datastore MutablePreferences (datastore not available): the key map and the frozen flag.
package Z

import java.util.concurrent.atomic.AtomicBoolean

class b_2(@JvmField val a: MutableMap<d_2<*>, Any?>, frozen: Boolean) {
    @JvmField val b = AtomicBoolean(frozen)

    fun b(key: d_2<*>, value: Any?) {
        check(!b.get()) { "Do mutate preferences once returned to DataStore." }
        // A null value is stored here, unlike DataStore, which removes the key.
        a[key] = value
    }
}
