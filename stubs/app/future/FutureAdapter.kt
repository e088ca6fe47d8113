// Stand-in for ads-adservices-java's CoroutineAdapter (not available): a Deferred as a ListenableFuture.
package app.future

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

object FutureAdapter {
    /**
     * Cancellation fails the future here; the real adapter cancels it.
     */
    @JvmStatic
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T> toFuture(deferred: Deferred<T>): ListenableFuture<T> = CallbackToFutureAdapter.getFuture { completer ->
        deferred.invokeOnCompletion { error ->
            if (error != null) completer.setException(error) else completer.set(deferred.getCompleted())
        }
        "Deferred.asListenableFuture"
    }
}
