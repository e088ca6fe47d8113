// Stand-in for Play services' Task (play-services-tasks): a small working task; continuations run on the executor given, listeners by default on the main thread.
package tasks

import executors.UiExecutor
import java.util.concurrent.Executor

open class Task {
    private val waiting = ArrayList<Runnable>()
    private var value: Any? = null
    private var error: Exception? = null
    var isComplete = false
        private set
    val isSuccessful get() = isComplete && error == null
    val exception get() = error
    /**
     * Before completion this gives null here, unlike Play services' Task, whose getResult throws
     * IllegalStateException.
     */
    val result: Any? get() = error?.let { throw RuntimeException(it) } ?: value

    fun setResult(v: Any?) = finish(v, null)
    fun setException(e: Exception) = finish(null, e)

    private fun finish(v: Any?, e: Exception?) {
        val todo = synchronized(waiting) {
            check(!isComplete) { "Task is already complete" }
            value = v; error = e; isComplete = true
            waiting.toList().also { waiting.clear() }
        }
        todo.forEach { it.run() }
    }

    private fun whenDone(ex: Executor, r: Runnable) {
        synchronized(waiting) { if (!isComplete) { waiting.add { ex.execute(r) }; return } }
        ex.execute(r)
    }

    /** Completes this task with what [block] returns, or with what it throws. */
    internal fun settle(block: () -> Any?) = try { setResult(block()) } catch (e: Exception) { setException(e) }

    /** Completes this task like the task that [block] returns. */
    internal fun follow(block: () -> Task) = try {
        val src = block()
        src.whenDone({ it.run() }) { if (src.error != null) setException(src.error!!) else setResult(src.value) }
    } catch (e: Exception) { setException(e) }

    fun addOnCompleteListener(l: OnCompleteListener) = addOnCompleteListener(UiExecutor.INSTANCE, l)

    fun addOnCompleteListener(ex: Executor, l: OnCompleteListener): Task { whenDone(ex) { l.onComplete(this) }; return this }

    fun continueWith(ex: Executor, c: Continuation) = ChainedTask().also { t -> whenDone(ex) { t.settle { c.runAppCheckTask(this) } } }

    fun continueWithTask(ex: Executor, c: Continuation): Task = ChainedTask().also { t -> whenDone(ex) { t.follow { c.runAppCheckTask(this) as Task } } }

    fun onSuccessTask(ex: Executor, c: SuccessContinuation): Task = ChainedTask().also { t ->
        whenDone(ex) { if (error != null) t.setException(error!!) else t.follow { c.then(value) } }
    }
}
