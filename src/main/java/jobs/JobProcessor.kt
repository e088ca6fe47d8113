package jobs

import executors.TaskExecutor

/** Hands its jobs to an executor (TaskRunner kind 14). */
class JobProcessor(@JvmField val executor: TaskExecutor)
