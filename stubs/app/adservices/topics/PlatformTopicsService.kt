// Stand-in for ads-adservices' TopicsManager implementation over the platform android.adservices TopicsManager.
package app.adservices.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import androidx.annotation.RequiresApi
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

@RequiresApi(33)
class PlatformTopicsService(private val manager: TopicsManager, private val mode: Int) : TopicsService() {
    /**
     * The request and mode are ignored and an empty platform request is sent, whereas the library
     * converts the given request. The platform response is returned as it is, not converted to the
     * library's response type.
     */
    override suspend fun fetchTopics(request: TopicsRequest): Any = suspendCancellableCoroutine<Any> {
        manager.getTopics(GetTopicsRequest.Builder().build(), Runnable::run, it.asOutcomeReceiver())
    }
}
