/*
 * Static forwarders to the platform dispatcher. unregister removes a callback only when it is
 * given the same object that register added, so callers must keep that instance.
 */
package compat

import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.annotation.RequiresApi

/** Registers the platform back callback (API 33) at the default priority. */
@RequiresApi(33)
object BackApi {
    @JvmStatic
    fun register(dispatcher: OnBackInvokedDispatcher, callback: OnBackInvokedCallback) =
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback)

    @JvmStatic
    fun unregister(dispatcher: OnBackInvokedDispatcher, callback: OnBackInvokedCallback) =
        dispatcher.unregisterOnBackInvokedCallback(callback)
}
