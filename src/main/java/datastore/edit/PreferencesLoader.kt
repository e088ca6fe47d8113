/*
 * Waits for the store's first data snapshot, then installs a mutable copy of its map, flagged
 * true, as the store's state.
 */
package datastore.edit

import kotlinx.coroutines.flow.first
import java.util.Collections
import java.util.LinkedHashMap

object PreferencesLoader {
    suspend fun load(store: PreferenceStore) {
        val loadedPrefs = store.dataStore.data.first()
        val safeMap = Collections.unmodifiableMap((loadedPrefs as Z.b_2).a)
        PreferenceStore.updateState(store, Z.b_2(LinkedHashMap(safeMap), true))
    }
}
