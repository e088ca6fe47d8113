// Stand-in for play-services-tasks' internal task implementation: takes the result or the error.
package future

interface TaskResultSink {
    fun setResult(result: Any?)

    fun setException(e: Exception)
}
