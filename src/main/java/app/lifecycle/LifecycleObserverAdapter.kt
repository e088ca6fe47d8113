/*
 * Wraps several unrelated lifecycle reactions in one LifecycleEventObserver, with the integer kind
 * choosing the branch and deciding how receiver and argument are cast. Kind 2 forwards each event
 * to a DefaultLifecycleObserver and then to an optional next observer. Kind 4 dispatches through
 * the callback lists held in argument. Kinds 3, 0 and 1 unregister themselves once their condition
 * is met. The secondary constructors fix kinds 2, 4 and 0, and kinds 3 and 1 come only through the
 * primary constructor.
 */
package app.lifecycle

import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.a_2
import androidx.lifecycle.c_2
import androidx.lifecycle.LifecycleObserver
import observers.ViewTreeCleanup
import app.dispatch2.DelayedRunnable

/**
 * Receiver and argument must have the types that the kind's branch casts to, or onStateChanged
 * throws ClassCastException on the first event.
 */
class LifecycleObserverAdapter constructor(@JvmField val receiver: Any?, @JvmField val kind: Int, @JvmField val argument: Any?) : LifecycleEventObserver {
    constructor(observer: DefaultLifecycleObserver,  next: LifecycleEventObserver?) : this(observer, 2, next) {
    }

    // Reuses the cached callback info of the observer's class when present
    constructor(observer: LifecycleObserver) : this(observer, 4, c_2.c.a[observer.javaClass] as a_2? ?: c_2.c.a(observer.javaClass, null))

    constructor(fragment: EmojiPageFragment, handle: ActivityHandle) : this(handle, 0, fragment)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(kind) {
            2 -> {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> (receiver as DefaultLifecycleObserver).onCreate(source)
                    Lifecycle.Event.ON_START -> (receiver as DefaultLifecycleObserver).onStart(source)
                    Lifecycle.Event.ON_RESUME -> (receiver as DefaultLifecycleObserver).onResume(source)
                    Lifecycle.Event.ON_PAUSE -> (receiver as DefaultLifecycleObserver).onPause(source)
                    Lifecycle.Event.ON_STOP -> (receiver as DefaultLifecycleObserver).onStop(source)
                    Lifecycle.Event.ON_DESTROY -> (receiver as DefaultLifecycleObserver).onDestroy(source)
                    Lifecycle.Event.ON_ANY -> {
                        // ON_ANY throws before the chained observer runs, so the next observer
                        // never sees it.
                        throw IllegalArgumentException("ON_ANY must not been send by anybody")
                    }
                }
                // The chained observer runs after the wrapped one, so it sees every event second.
                val next = argument as LifecycleEventObserver?
                next?.onStateChanged(source, event)
            }
            //receiver as LifecycleObserver, argument as a_2
            4 -> {
                val mInfo = (argument as a_2).a[event] as List<*>?
                a_2.a(mInfo, source, event, receiver as LifecycleObserver)
                // Handlers registered for ON_ANY run on every event, after the list for the
                // specific event.
                a_2.a(argument.a[Lifecycle.Event.ON_ANY] as List<*>?, source, event, receiver as LifecycleObserver)
            }
            //receiver as Lifecycle, argument as ViewTreeCleanup
            3 -> {
                // The observer unregisters before perform, so the cleanup runs on the first
                // ON_START only.
                if (event == Lifecycle.Event.ON_START) {
                    (receiver as Lifecycle).removeObserver(this)
                    (argument as ViewTreeCleanup).perform()
                }
            }
            //receiver as ActivityHandle, argument as EmojiPageFragment
            0 -> {
                val fragment = argument as EmojiPageFragment
                // While the manager is locked, the observer stays registered and tries again on
                // the next event.
                if(!fragment.manager.isLocked()) {
                    source.lifecycle.removeObserver(this)
                    val handle = receiver as ActivityHandle
                    val view: View = handle.view as FrameLayout
                    // If the view is not attached, the observer is already removed and nothing
                    // retries the attach. The cast above throws if the view is not a FrameLayout.
                    if (view.isAttachedToWindow) {
                        fragment.attach(handle)
                    }
                }
            }
            //receiver as Handler, argument as DelayedRunnable
            1 -> {
                // Kind 1 cancels the pending delayed runnable when the owner is destroyed and then
                // unregisters, so the callback cannot outlive the lifecycle.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    (receiver as Handler).removeCallbacks(argument as DelayedRunnable)
                    source.lifecycle.removeObserver(this)
                }
            }
        }
    }

}
