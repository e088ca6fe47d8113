package executors

/** Runs a job. */
fun interface TaskExecutor {
    /**
     * Whether the job runs on another thread is up to the implementation.
     */
    fun execute(task: Runnable)
}
