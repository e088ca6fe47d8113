/*
 * Builds a topics provider only on devices whose platform and extension level support it, and
 * wraps the system `TopicsManager`. A caller gets null otherwise and must handle having no
 * provider. fetchTopics runs the suspend fetch in a coroutine and returns it adapted to a future.
 */
package app.topics

import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import app.adservices.ExtensionInfo
import app.adservices.topics.PlatformTopicsService
import app.adservices.topics.TopicsRequest
import app.adservices.topics.TopicsService
import app.future.FutureAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class TopicsProvider(val service: TopicsService) {

    companion object {
        @JvmStatic
        fun create(context: Context): TopicsProvider? {
            // For example, SDK 33 with extension 5 passes 1, and extension 4 passes 0. SDK 29, or
            // extension 3 or lower, yields null.
            val service = when {
                Build.VERSION.SDK_INT >= 30 && ExtensionInfo.version() >= 5
                -> PlatformTopicsService(
                    context.getSystemService(
                        TopicsManager::class.java
                    ), 1
                )

                Build.VERSION.SDK_INT >= 30 && ExtensionInfo.version() == 4 -> PlatformTopicsService(
                    context.getSystemService(
                        TopicsManager::class.java
                    ), 0
                )

                else -> null
            }
            return if (service != null) TopicsProvider(service) else null
        }
    }

    /**
     * Each call creates a fresh Main-dispatcher scope that no lifecycle cancels, and `async`
     * starts the fetch immediately.
     */
    fun fetchTopics(request: TopicsRequest) =
        FutureAdapter.toFuture(CoroutineScope(Dispatchers.Main).async { runFetchTopics(this@TopicsProvider, request) })
}
