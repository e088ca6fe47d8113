// Stand-in for Play services' TaskCompletionSource: a task completed from outside.
package tasks

class TaskSource {
    @JvmField val task = Task()

    fun complete(result: Any?) = task.setResult(result)
}
