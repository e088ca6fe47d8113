// Stand-in for Firebase's UiExecutor: runs each task on the main thread (posted to the main Looper).
package executors

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

enum class UiExecutor : Executor {
    INSTANCE;

    override fun execute(r: Runnable) { Handler(Looper.getMainLooper()).post(r) }
}
