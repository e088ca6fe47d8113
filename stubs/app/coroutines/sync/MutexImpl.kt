// Stand-in for kotlinx.coroutines.sync.MutexImpl 1.7 internals (owner field updater, CancellableContinuationWithOwner); the 1.6.4 jar holds that FQN without them.
package app.coroutines.sync

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class MutexImpl {
    @Volatile @JvmField var owner: Any? = null

    /** Releases the lock: it no longer has an owner. */
    fun unlock(owner: Any?) {
        // The owner is not checked; kotlinx throws when it does not hold the lock.
        this.owner = null
    }

    class CancellableContinuationWithOwner

    companion object {
        @JvmField
        val ownerUpdater: AtomicReferenceFieldUpdater<MutexImpl, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(MutexImpl::class.java, Any::class.java, "owner")
    }
}
