package app.ui.base

/**
 * Work run off the main thread by BaseActivity.runTaskOnce: doInBackground(arg) there, onResult on the main thread.
 */
abstract class BaseTask(val arg: Any?) {
    /**
     * Gets [arg] from the runner and runs off the main thread, so it must not touch views.
     */
    abstract fun doInBackground(o: Any?): Any?
    abstract fun onResult(o: Any?)
}
