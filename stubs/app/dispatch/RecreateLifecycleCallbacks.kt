// Stand-in for androidx.core ActivityRecreator.LifecycleCheckCallbacks (package-private): watches the activity being recreated.
package app.dispatch

import android.app.Activity
import android.app.Application
import android.os.Bundle

class RecreateLifecycleCallbacks(@JvmField var activity: Activity?) : Application.ActivityLifecycleCallbacks {
    @JvmField var currentlyRecreatingToken: Any? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    /**
     * Empty here; the real class notes when the watched activity starts.
     */
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (this.activity === activity) this.activity = null
    }
}
