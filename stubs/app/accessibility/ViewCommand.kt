// Stand-in for androidx.core AccessibilityViewCommand as ActionHandler overrides it (swipe-dismiss action).
package app.accessibility

import android.view.View

interface ViewCommand {
    fun onSwipeDismiss(view: View): Boolean
}
