// Stand-in for firebase HeartBeatInfoStorage: a named preferences store.
package keyvalue

import android.content.Context

class KeyValueStore(context: Context, name: String) {
    @JvmField val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
