package activity.compat

/** A queued step of the activity; TaskRunner(11) runs it on the main thread. */
abstract class PendingTask : Runnable {
    companion object {
        /**
         * Runs the task on the calling thread; nothing is posted.
         */
        @JvmStatic
        fun execute(task: PendingTask) = task.run()
    }
}
