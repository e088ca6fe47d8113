/*
 * Logs foreground and background moves reported to this lifecycle observer, and on each stop
 * records the current time in milliseconds on the shared ad manager unless it is paused.
 */
package app.startup

import app.util.AppStatics
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AppLifecycleObserver : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        Log.d("BaseApp", "app moved to foreground")
    }

    override fun onStop(owner: LifecycleOwner) {
        Log.d("BaseApp", "app moved to background")
        // Throws a NullPointerException if AppStatics.adManager is still null when the first stop
        // arrives.
        val provider = AppStatics.adManager!!
        Log.d("BaseAdProvider", "onMoveToBackground")
        // Remember when the app went to the background unless tracking is paused
        if (!provider.paused) {
            provider.backgroundTime = System.currentTimeMillis()
        }
    }
}
