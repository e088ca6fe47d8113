/*
 * Routes back presses to the most recently added enabled BackPressCallback, and runs the supplied
 * fallback Runnable when no callback is enabled. Callbacks enter and leave the deque through
 * addStartedCallback and removeStartedCallback. Each change runs updateEnabledCallbacks, which
 * recomputes whether any callback is enabled. On API 33 and up it registers or unregisters the
 * platform back callback, but only when that answer flips. On API 34 the platform callback fixes
 * the target when a gesture starts, clears it on cancel and dispatches on invoke; on API 33 it
 * only dispatches. Nothing is registered until invokedDispatcher is set.
 */
package activity.compat

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.base.BaseActivity
import compat.BackApi
import fragment.BackPressCallback
import fragment.FragmentStackManager

class BackPressDispatcher(private val fallbackOnBackPressed: Runnable) {
    /**
     * Ordered oldest to newest; every scan walks from the end, so the newest enabled callback
     * wins.
     */
    private val callbacks = ArrayDeque<BackPressCallback>()
    /**
     * Target fixed at gesture start on API 34; null means handleOnBackPressed picks again at
     * dispatch time.
     */
    private var enabledCallback: BackPressCallback? = null
    var invokedDispatcher: OnBackInvokedDispatcher? = null
    private var onBackInvokedCallback: OnBackInvokedCallback? = null
    /**
     * Tracks whether onBackInvokedCallback is currently registered, so register and unregister
     * each run only on a real change.
     */
    private var registered = false

    /**
     * Last computed "any callback enabled" value; updateEnabledCallbacks compares against it to
     * detect a transition.
     */
    private var enabled = false

    init {
        if (Build.VERSION.SDK_INT >= 33) {
            this.onBackInvokedCallback = if (Build.VERSION.SDK_INT >= 34) {
                // Fixing the target at gesture start means a callback enabled or disabled
                // mid-gesture does not change who receives the press.
                val onStarted: () -> Unit = { enabledCallback = callbacks.lastOrNull { it.isEnabled } }
                val onProgressed: () -> Unit = {}
                val onInvoked: () -> Unit = { this.handleOnBackPressed() }
                val onCancelled: () -> Unit = { this.removeEnabledCallback() }
                BackCallbackV34(onStarted, onProgressed, onInvoked, onCancelled)
            } else {
                val onInvoked: () -> Unit = { this.handleOnBackPressed() }
                // Before API 34 there are no start or cancel events, so the target is chosen when
                // the press is invoked.
                BackCallbackAdapter(0, onInvoked)
            }
        }
    }

    /** LifecycleCancellable adds the callback while its owner is started and drops it on stop. */
    internal fun addStartedCallback(callback: BackPressCallback) {
        callbacks.add(callback)
        updateEnabledCallbacks()
    }

    internal fun removeStartedCallback(callback: BackPressCallback) {
        callbacks.remove(callback)
        // Drops a snapshot pointing at the removed callback so a gesture in progress does not
        // dispatch to it.
        if (enabledCallback === callback) enabledCallback = null
        updateEnabledCallbacks()
    }

    fun addCallback(lifecycleOwner: LifecycleOwner, onBackPressedCallback: BackPressCallback) {
        val lifecycle = lifecycleOwner.lifecycle
        val state = lifecycle.currentState
        // A destroyed owner never starts again, so the callback is not attached at all.
        if (state == Lifecycle.State.DESTROYED) {
            return
        }
        val cancellable = LifecycleCancellable(this, lifecycle, onBackPressedCallback)
        onBackPressedCallback.cancellables.add(cancellable)
        updateEnabledCallbacks()
        onBackPressedCallback.enabledChangedCallback = ::updateEnabledCallbacks
    }

    /**
     * Clears the gesture snapshot; the API 34 cancel path calls this so an aborted gesture leaves
     * no stale target.
     */
    fun removeEnabledCallback() {
        var lastEnabled: BackPressCallback? = null
        if (enabledCallback == null) {
            this@BackPressDispatcher.apply {
                val listIterator = callbacks.listIterator(callbacks.size)
                while (true) {
                    if (listIterator.hasPrevious()) {
                        val callback = listIterator.previous()
                        if (!callback.isEnabled) {
                            continue
                        }
                        lastEnabled = callback
                        break
                    } else {
                        break
                    }
                }
            }

        }
        enabledCallback = null
    }

    fun handleOnBackPressed() {
        // Uses the gesture snapshot if present, otherwise scans newest to oldest for the first
        // enabled callback. Example: [A enabled, B disabled] yields A.
        var callback: BackPressCallback? = enabledCallback
        if (callback == null) {
            val listIterator = callbacks.listIterator(callbacks.size)
            while (true) {
                if (listIterator.hasPrevious()) {
                    val candidate = listIterator.previous()
                    if (!candidate.isEnabled) {
                        continue
                    }
                    callback = candidate
                    break
                } else {
                    break
                }
            }
        }
        // Cleared before dispatch so the next press starts without a snapshot, whichever branch
        // runs.
        enabledCallback = null
        if (callback != null) {
            // kind decides how target is cast: 0 as a FragmentStackManager, any other value as a
            // BaseActivity.
            when (callback.kind) {
                0 -> {
                    val manager = callback.target as FragmentStackManager
                    manager.setBackPressEnabled(true)
                    // With pendingCheck enabled the stack is popped immediately; otherwise the
                    // press goes to the manager's own backCallback.
                    if (manager.pendingCheck.isEnabled) {
                        manager.popBackStackImmediate()
                    } else {
                        manager.backCallback.handleOnBackPressed()
                    }
                }

                else -> {
                    val baseActivity = callback.target as BaseActivity
                    // Finishes only when isAdsEnabled is false; the KaomojiActivity and
                    // TextPicActivity overrides always return true, so they are not finished here.
                    if (!baseActivity.isAdsEnabled()) {
                        baseActivity.finish()
                    }
                }
            }
            return
        }
        // Reached only when no callback is enabled.
        fallbackOnBackPressed.run()
    }

    fun setBackInvokedCallbackRegistered(shouldRegister: Boolean) {
        val dispatcher = invokedDispatcher
        val callback = onBackInvokedCallback
        // Does nothing until both invokedDispatcher and the platform callback exist; below API 33
        // the callback is never created.
        if (dispatcher != null && callback != null) {
            if (shouldRegister && !registered) {
                BackApi.register(dispatcher, callback)
                registered = true
            } else if (!shouldRegister && registered) {
                BackApi.unregister(dispatcher, callback)
                registered = false
            }
        }
    }

    fun updateEnabledCallbacks() {
        val wasEnabled = this.enabled
        val allCallbacks = this.callbacks
        this@BackPressDispatcher.apply {
            // True when at least one callback reports isEnabled; an empty deque gives false.
            this.enabled = allCallbacks.isNotEmpty() && allCallbacks.any { it.isEnabled }
        }
        // Registration changes only on a transition. For example, it goes from false to true when
        // the first enabled callback is added.
        if (enabled != wasEnabled && Build.VERSION.SDK_INT >= 33) {
            setBackInvokedCallbackRegistered(enabled)
        }
    }
}
