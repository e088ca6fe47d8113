// Stand-in for appcompat AppCompatDelegateImpl's back handling (package-private): passes the press to the activity.
package host

import android.app.Activity

class BackDispatcher(private val activity: Activity) {
    @Suppress("DEPRECATION")
    fun handleBack() = activity.onBackPressed()
}
