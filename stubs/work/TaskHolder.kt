// Stand-in for play-services-tasks' internal call runnable: the task source it completes.
package work

class TaskHolder(@JvmField val source: Any)
