package tasks

import jobs.JobProcessor

/**
 * A job step handed to the processor's executor (kind 27, the only kind built); what the step did
 * is not in the tree, so running it does nothing.
 */
class SwitchRunnable(val kind: Int, val processor: JobProcessor) : Runnable {
    /**
     * Running it has no effect whatever its kind or processor.
     */
    override fun run() {}
}
