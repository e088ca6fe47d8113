// Stand-in for firebase-common FirebaseApp: its name and context; always initialized.
package platform

import android.content.Context

open class AppInfo(@JvmField val context: Context, private val appName: String) {
    fun checkInitialized() {}

    fun getName() = appName
}
