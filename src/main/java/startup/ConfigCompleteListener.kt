package startup

import tasks.OnCompleteListener
import tasks.Task

/** Hands a remote-config step's result (null when it failed) to [callback]; kind 0 = defaults, 1 = fetch and activate. */
class ConfigCompleteListener(val kind: Int, val callback: (Any?) -> Unit) : OnCompleteListener {
    /**
     * A successful task with a null result looks the same as a failure.
     */
    override fun onComplete(task: Task) = callback(if (task.isSuccessful) task.result else null)
}
