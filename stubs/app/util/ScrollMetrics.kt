// Stand-in for recyclerview ViewBoundsCheck.Callback (package-private), under the member names HomeStyleDelegate overrides.
package app.util

import android.view.View

interface ScrollMetrics {
    fun getRemainingCount(): Int

    fun getLeftOffset(view: View): Int

    fun getViewAt(index: Int): View?

    fun getTotalCount(): Int

    fun getRightOffset(view: View): Int
}
