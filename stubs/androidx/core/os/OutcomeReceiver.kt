// Stand-in for core-ktx 1.9+ Continuation.asOutcomeReceiver (the closure has core 1.5.0): resumes with the result or the error.
package androidx.core.os

import android.os.OutcomeReceiver
import androidx.annotation.RequiresApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

@RequiresApi(31)
fun <R, E : Throwable> Continuation<R>.asOutcomeReceiver(): OutcomeReceiver<R, E> =
    object : OutcomeReceiver<R, E> {
        override fun onResult(result: R) = resume(result)

        override fun onError(error: E) = resumeWithException(error)
    }
