/*
 * Lifecycle observer whose behaviour is chosen by kind, with target cast to match. Kind 0 cancels
 * pending input events on the decor view at stop. Kind 1, at destroy, detaches the fragment
 * manager host and clears the non-config store unless the configuration is changing. It also
 * removes the fully drawn reporter's posted callbacks and draw listener. Other kinds set a
 * ViewTreeCleanup's active flag on at start and off at stop.
 */
package activity.compat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import observers.ViewTreeCleanup

class LifecycleCallbackObserver(
    private val kind: Int,
    private val target: Any
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                if (event == Lifecycle.Event.ON_STOP) {
                    val window = (target as ResultLauncher).window
                    // peekDecorView returns null when no decor view exists, so stopping never
                    // forces one to be created.
                    val decorView = if (window != null) window.peekDecorView() else null
                    if (decorView != null) {
                        decorView.cancelPendingInputEvents()
                    }
                }
            }

            1 -> {
                val launcher = target as ResultLauncher
                if (event == Lifecycle.Event.ON_DESTROY) {
                    launcher.fragmentManager.host = null
                    // The store survives a configuration change and is cleared only on a real
                    // destroy.
                    if (!launcher.isChangingConfigurations) {
                        launcher.nonConfigStore.clear()
                    }
                    val reporter = launcher.fullyDrawnReporter
                    val activity = reporter.activity
                    // Both the posted removal and the draw listener are dropped so neither
                    // outlives the activity.
                    activity.window.decorView.removeCallbacks(reporter)
                    activity.window.decorView.viewTreeObserver
                        .removeOnDrawListener(reporter)
                }
            }

            else -> {
                val cleanup = target as ViewTreeCleanup
                if (event == Lifecycle.Event.ON_START) {
                    cleanup.active = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    cleanup.active = false
                }
            }
        }
    }
}
