package app.ui.base

import android.os.Handler

/**
 * Runs a task of BaseActivity.runTaskOnce on its executor thread, then hands the result to the main
 * thread; there the id is released, so the same id can run again.
 */
class BackgroundTaskRunnable(
    private val task: BaseTask,
    private val handler: Handler,
    private val activity: BaseActivity,
    private val id: String
) : Runnable {
    override fun run() {
        val result = task.doInBackground(task.arg)
        // The result goes to the handler's thread, the main thread.
        handler.post {
            // A finishing screen skips onResult, but the id is still released, so it cannot stay
            // blocked.
            if (!activity.isFinishing) task.onResult(result)
            activity.pendingTasks?.remove(id)
        }
    }
}
