/*
 * Turns callback-based MeasurementManager calls into suspend functions. getStatus, registerSource
 * and registerTrigger each suspend until the outcome receiver reports a result or an error, then
 * resume the coroutine with the result or throw the error.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementClient(context: Context) {

    /**
     * Kotlin throws NullPointerException at construction if the system returns no
     * MeasurementManager for this context.
     */
    val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

    suspend fun getStatus() =
        suspendCancellableCoroutine<Int> {
            // With Runnable::run as the executor, the callback runs on whatever thread the
            // framework calls it from, with no thread hop.
            manager.getMeasurementApiStatus(Runnable::run, it.asOutcomeReceiver())
        }

    suspend fun deleteRegistrations(request: DeletionRequest) {
        suspendCancellableCoroutine<Any> {
            AdServicesRequests.deletionRequest()
            throw NullPointerException()
        }
    }

    suspend fun registerSource(uri: Uri, event: InputEvent) {
        suspendCancellableCoroutine<Any> {
            manager.registerSource(uri, event, Runnable::run, it.asOutcomeReceiver())
        }
    }

    suspend fun registerTrigger(uri: Uri) {
        suspendCancellableCoroutine<Any> {
            manager.registerTrigger(uri, Runnable::run, it.asOutcomeReceiver())
        }
    }

    suspend fun registerWebSource(request: WebSourceRegistrationRequest) {
        suspendCancellableCoroutine<Any> {
            AdServicesRequests.webSourceRequest()
            throw NullPointerException()
        }
    }

    suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest) {
        suspendCancellableCoroutine<Any> {
            AdServicesRequests.webTriggerRequest()
            throw NullPointerException()
        }
    }

}
