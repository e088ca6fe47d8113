// Stand-in for play-services-tasks TaskCompletionSource under a shrunk package: keeps the result or the error.
package executor

import future.TaskResultSink

class TaskCompletionSource : TaskResultSink {
    @JvmField var value: Any? = null
    @JvmField var error: Exception? = null

    override fun setResult(result: Any?) {
        // Overwrites; the tasks library throws once already complete.
        value = result
    }

    override fun setException(e: Exception) {
        error = e
    }
}
