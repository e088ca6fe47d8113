/*
 * Runs a submitted Runnable on the next frame the decor view draws, using a ViewTreeObserver draw
 * listener. The listener is detached once the fully drawn state is reported or a 10 second
 * deadline passes. register attaches the listener. execute stores the runnable and forces a
 * redraw. onDraw runs the runnable, then posts this object so run removes the listener.
 * reportedFullyDrawn is true while the listener is attached.
 */
package activity.compat

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import java.util.concurrent.Executor
import app.dispatch.TaskRunner

class DrawnReportExecutor(val activity: ResultLauncher) :
    ViewTreeObserver.OnDrawListener, Runnable, Executor {

    private val startTime: Long
    private var currentRunnable: Runnable? = null
    /** The runnable waiting for the next frame; TaskRunner(10) runs it once and clears it. */
    var pending: Runnable?
        get() = currentRunnable
        set(value) { currentRunnable = value }

    private var reportedFullyDrawn = false

    init {
        // Deadline is the uptime at construction plus 10000 ms; after it, onDraw stops listening
        // even with nothing queued.
        this.startTime = SystemClock.uptimeMillis() + 10000
    }

    fun register(view: View) {
        // Guards against attaching the same listener twice.
        if (!reportedFullyDrawn) {
            reportedFullyDrawn = true
            view.viewTreeObserver.addOnDrawListener(this)
        }
    }

    override fun execute(runnable: Runnable) {
        currentRunnable = runnable
        val decorView = activity.window.decorView
        // With the listener attached, an invalidate triggers onDraw. invalidate must run on the
        // main thread, so other threads use postInvalidate.
        if (reportedFullyDrawn) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate()
            } else {
                decorView.postInvalidate()
            }
            return
        }
        decorView.postOnAnimation(TaskRunner(10, this))
    }

    override fun onDraw() {
        val runnable = currentRunnable
        if (runnable != null) {
            runnable.run()
            currentRunnable = null
            val state = activity.drawnStateLazy.value as FullyDrawnState
            val reported = synchronized(state.lock) { state.isReported }
            if (reported) {
                reportedFullyDrawn = false
                // Removal is posted because a draw listener cannot be removed while onDraw is
                // being dispatched.
                activity.window.decorView.post(this)
            }
        } else if (SystemClock.uptimeMillis() > startTime) {
            // Give up listening once the deadline has passed
            reportedFullyDrawn = false
            activity.window.decorView.post(this)
        }
    }

    override fun run() {
        activity.window.decorView.viewTreeObserver.removeOnDrawListener(this)
    }

}
