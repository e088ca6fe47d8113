// Stand-in for Firebase Storage's task scheduler: runs the queued download at once on the calling thread.
package app.common

import java.util.concurrent.Executor

object ViewBinder {
    val executor = Executor { it.run() }
}
