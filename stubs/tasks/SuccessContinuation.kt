// Stand-in for Play services' SuccessContinuation: the next task from a successful result.
package tasks

interface SuccessContinuation {
    fun then(o: Any?): Task
}
