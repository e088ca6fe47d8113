// Stand-in for Firebase Remote Config's fetch handler: settings prefs, headers, and the cache of fetched values (see FetchCallable).
package configcore

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.Executor

class ConfigClient(context: Context, val executor: Executor) {
    class Storage(val preferences: SharedPreferences)

    val storage = Storage(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE))
    val customHeaders = HashMap<String, String>()
    val fetchedCache = ConfigCache()

    companion object {
        /** Back-off steps in minutes after failed fetches. */
        @JvmField val intervals = intArrayOf(2, 4, 8, 16, 32, 64, 128, 256)
        const val defaultFetchInterval = 43200L
    }
}
