// Stand-in for Play services' Continuation, under the member name the code overrides.
package tasks

interface Continuation {
    fun runAppCheckTask(task: Task): Any?
}
