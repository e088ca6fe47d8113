// Stand-in for androidx.activity ComponentActivity internals (private or absent in activity 1.2.4) that the activity/compat copies read.
package activity.compat

import android.app.Activity
import androidx.lifecycle.ViewModelStore

open class ResultLauncher : Activity() {
    class HostRef {
        @JvmField var host: Any? = null
    }

    @JvmField val fragmentManager = HostRef()
    @JvmField val nonConfigStore = ViewModelStore()
    @JvmField val drawnStateLazy: Lazy<FullyDrawnState> = lazy { FullyDrawnState() }
    val fullyDrawnReporter: DrawnReportExecutor by lazy { DrawnReportExecutor(this) }
    @JvmField val registry = ArrayList<Any>()

    companion object {
        /** The plain Activity back press, with no dispatcher in between. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun drainQueue(target: ResultLauncher) = target.onBackPressed()
    }
}
