// Stand-in for Play services' Task as returned by continueWith (see tasks.Task).
package tasks

class ChainedTask : Task()
