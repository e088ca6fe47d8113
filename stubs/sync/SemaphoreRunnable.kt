// Stand-in for firebase-common LimitedConcurrencyExecutor as its decorated runnable uses it: the permits and the next-step hook.
package sync

import java.util.concurrent.Semaphore

open class SemaphoreRunnable(@JvmField val semaphore: Semaphore) {
    open fun finish() {}
}
