/*
 * Applies one change to a mutable preference copy, where a non-null value sets the key and null
 * removes it, then publishes the copy to the store.
 */
package datastore.edit

object PreferenceUpdater {
    fun update(transform: Z.b_2, initialValue: Any?, key: Z.d_2<Any>, prefs: PreferenceStore) {
        if (initialValue != null) {
            transform.b(key, initialValue)
        } else {
            if (transform.b.get()) {
                error("Do mutate preferences once returned to DataStore.")
            }
            transform.a.remove(key)
        }
        PreferenceStore.updateState(prefs, transform)
    }
}
