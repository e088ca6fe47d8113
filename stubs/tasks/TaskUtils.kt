// Stand-in for Play services' Tasks: completed tasks, and a Callable run on an executor.
package tasks

import java.util.concurrent.Callable
import java.util.concurrent.Executor

object TaskUtils {
    @JvmStatic fun forResult(v: Any?) = Task().apply { setResult(v) }

    @JvmStatic fun forException(e: Exception) = Task().apply { setException(e) }

    @JvmStatic fun call(ex: Executor, c: Callable<*>) = Task().also { t -> ex.execute { t.settle { c.call() } } }
}
