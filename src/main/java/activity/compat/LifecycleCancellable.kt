package activity.compat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import fragment.BackPressCallback

/**
 * Keeps a back callback in the dispatcher while its lifecycle is started. On destroy it removes
 * itself from the lifecycle and from the callback.
 */
class LifecycleCancellable(
    private val dispatcher: BackPressDispatcher,
    private val lifecycle: Lifecycle,
    private val callback: BackPressCallback
) : LifecycleEventObserver {
    /**
     * An owner that is already started replays ON_START to a new observer, so the callback is
     * added at once.
     */
    init {
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> dispatcher.addStartedCallback(callback)
            Lifecycle.Event.ON_STOP -> dispatcher.removeStartedCallback(callback)
            Lifecycle.Event.ON_DESTROY -> cancel()
            else -> {}
        }
    }

    /**
     * Undoes all three links; ON_DESTROY calls this, so the observer never outlives its lifecycle.
     */
    fun cancel() {
        lifecycle.removeObserver(this)
        callback.cancellables.remove(this)
        dispatcher.removeStartedCallback(callback)
    }
}
