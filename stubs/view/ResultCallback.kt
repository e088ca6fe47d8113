// Stand-in for androidx.activity's internal observer that gives the back dispatcher the activity's platform dispatcher on create.
package view

import activity.compat.BackPressDispatcher
import android.app.Activity
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ResultCallback(private val dispatcher: BackPressDispatcher, private val kind: Int, private val activity: Activity) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
            dispatcher.invokedDispatcher = activity.onBackInvokedDispatcher
        }
    }
}
