package picker

import android.app.Activity
import android.view.View
import java.lang.ref.WeakReference

/**
 * Flies [sourceView] (placed by the caller where the flight starts) onto [targetView] in
 * [duration] ms, resizing it from the start size to the end size; then hides it and runs
 * [endListener].
 */
class SymbolFlyAnimation {
    var activityRef: WeakReference<Activity>? = null
    var sourceView: View? = null
    var startWidth = 0f
    var startHeight = 0f
    var duration = 0L
    var targetView: View? = null
    var endWidth = 0f
    var endHeight = 0f
    var endListener: Runnable? = null

    fun start() {
        val source = sourceView ?: return
        val target = targetView ?: return
        // Comparing with != false also stops when there is no reference or the activity is gone,
        // not only when it is finishing.
        if (activityRef?.get()?.isFinishing != false) return
        // x and y take the target's window position, so the flight lands on the target when the
        // source's parent begins at the window origin.
        val to = IntArray(2).also { target.getLocationInWindow(it) }
        source.animate().x(to[0].toFloat()).y(to[1].toFloat())
            .scaleX(if (startWidth > 0) endWidth / startWidth else 1f)
            .scaleY(if (startHeight > 0) endHeight / startHeight else 1f)
            .setDuration(duration)
            .withEndAction {
                source.visibility = View.INVISIBLE
                // The scale is reset after hiding so the view can be reused at its own size.
                source.scaleX = 1f
                source.scaleY = 1f
                endListener?.run()
            }.start()
    }
}
