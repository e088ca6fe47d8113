// Stand-in for Firebase Remote Config's "then nothing" continuations (kinds 4, 5): a completed task with no result.
package continuations

import tasks.SuccessContinuation
import tasks.TaskUtils

class TaskContinuation(val kind: Int) : SuccessContinuation {
    override fun then(o: Any?) = TaskUtils.forResult(null)
}
