// Stand-in for firebase-sessions SettingsCache (datastore not available): the preferences flow and the current snapshot.
package datastore.edit

import kotlinx.coroutines.flow.Flow

class PreferenceStore(@JvmField val dataStore: Store) {
    class Store(@JvmField val data: Flow<Any>)

    @JvmField var state: Z.b_2? = null

    companion object {
        @JvmStatic
        fun updateState(store: PreferenceStore, prefs: Z.b_2) {
            store.state = prefs
        }
    }
}
