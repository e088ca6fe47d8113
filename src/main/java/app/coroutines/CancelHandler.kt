/*
 * Runs when a coroutine tied to a MutexImpl is cancelled and unlocks the mutex. Any kind other
 * than 0 clears the stored owner before unlocking.
 */
package app.coroutines

import kotlin.jvm.internal.Lambda
import app.coroutines.sync.MutexImpl

class CancelHandler(
    val mutex: MutexImpl,
    val continuation: MutexImpl.CancellableContinuationWithOwner,
    val kind: Int
) : Lambda<Unit>(1), Function1<Throwable, Unit> {

    final override fun invoke(e: Throwable) {
        when(kind) {
            0 -> {
                    mutex.unlock(null)

            }
            else -> {
                // Clear the lock owner before releasing it
                MutexImpl.ownerUpdater.set(mutex, null)
                mutex.unlock(null)
            }
        }
    }
}
