// Stand-in for a library serial-executor step: finish() lets the next queued step run.
package runner

open class TaskRunnerGuard {
    open fun finish() {}
}
