// Stand-in for Firebase Storage's StorageTask: run() does the work, finish() calls the success or failure listeners, by default on the main thread.
package com.google.firebase.storage

import executors.UiExecutor
import java.util.concurrent.Executor
import tasks.OnFailureListener
import tasks.OnSuccessListener

abstract class StorageTask {
    protected var snapshot: Any? = null
    private var error: Exception? = null
    private var finished = false

    inner class Listeners<L>(private val call: (L) -> Unit) {
        private val items = ArrayList<Pair<L, Executor?>>()

        fun addListener(listener: L, executor: Executor?) {
            synchronized(this@StorageTask) { if (!finished) { items.add(listener to executor); return } }
            deliver(listener, executor)
        }

        internal fun flush() = synchronized(this@StorageTask) { items.toList().also { items.clear() } }.forEach { deliver(it.first, it.second) }

        private fun deliver(listener: L, executor: Executor?) = (executor ?: UiExecutor.INSTANCE).execute { call(listener) }
    }

    @JvmField val successManager = Listeners<OnSuccessListener> { if (error == null) it.onSuccess(snapshot) }
    @JvmField val failureManager = Listeners<OnFailureListener> { l -> error?.let { l.onFailure(it) } }

    /**
     * Always true in this stub, whereas the real StorageTask refuses invalid state transitions and
     * then returns false.
     */
    fun tryChangeState(state: Int) = true

    fun run() {
        try { download() } catch (e: Exception) { error = e }
    }

    fun finish() {
        synchronized(this) { finished = true }
        successManager.flush()
        failureManager.flush()
    }

    protected abstract fun download()
}
