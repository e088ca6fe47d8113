// Stand-in for firebase-common FirebaseApp under the name the App Check factory looks up.
package core

import android.content.Context
import platform.AppInfo

open class AppHandle(context: Context, name: String) : AppInfo(context, name)
