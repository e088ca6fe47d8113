// Stand-in for Play services' Preconditions.checkMainThread.
package app.common

import android.os.Looper

object ThreadChecks {
    @JvmStatic fun checkMainThread(message: String) = check(Looper.myLooper() == Looper.getMainLooper()) { message }
}
