// Stand-in for Firebase Storage's StorageTask: u() runs the work, q() finishes and calls the success (b) or failure (c) listeners, by default on the main thread.
package com.google.firebase.storage

import executors.UiExecutor
import java.util.concurrent.Executor
import tasks.OnFailureListener
import tasks.OnSuccessListener

abstract class c_2 {
    protected var snapshot: Any? = null
    private var error: Exception? = null
    private var finished = false

    inner class Listeners<L>(private val call: (L) -> Unit) {
        private val items = ArrayList<Pair<L, Executor?>>()

        fun a(listener: L, executor: Executor?) {
            synchronized(this@c_2) { if (!finished) { items.add(listener to executor); return } }
            deliver(listener, executor)
        }

        internal fun flush() = synchronized(this@c_2) { items.toList().also { items.clear() } }.forEach { deliver(it.first, it.second) }

        private fun deliver(listener: L, executor: Executor?) = (executor ?: UiExecutor.INSTANCE).execute { call(listener) }
    }

    @JvmField val b = Listeners<OnSuccessListener> { if (error == null) it.onSuccess(snapshot) }
    @JvmField val c = Listeners<OnFailureListener> { l -> error?.let { l.onFailure(it) } }

    fun w(state: Int) = true

    fun u() {
        try { download() } catch (e: Exception) { error = e }
    }

    fun q() {
        synchronized(this) { finished = true }
        b.flush()
        c.flush()
    }

    protected abstract fun download()
}
