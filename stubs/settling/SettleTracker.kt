// Stand-in for material SideSheetBehavior.StateSettlingTracker (absent in material 1.4.0): posts the settle step toward a target state.
package settling

import android.view.View
import app.dispatch.TaskRunner

class SettleTracker(@JvmField val behavior: Any, private val view: View) {
    @JvmField var posted = false
    @JvmField var targetState = 0

    fun settleTo(state: Int) {
        targetState = state
        if (!posted) {
            view.postOnAnimation(TaskRunner(2, this))
            posted = true
        }
    }
}
