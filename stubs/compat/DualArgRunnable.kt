// Stand-in for androidx.core ActivityRecreator's posted lambdas: kind 3 marks the token being recreated, kind 4 unregisters the callbacks.
package compat

import android.app.Application
import app.dispatch.RecreateLifecycleCallbacks

class DualArgRunnable(private val first: Any, private val kind: Int, private val second: Any) : Runnable {
    override fun run() {
        if (kind == 3) {
            (first as RecreateLifecycleCallbacks).currentlyRecreatingToken = second
        } else {
            (first as Application).unregisterActivityLifecycleCallbacks(second as RecreateLifecycleCallbacks)
        }
    }
}
