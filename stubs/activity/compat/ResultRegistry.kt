// Stand-in for androidx.activity ActivityResultRegistry's bookkeeping fields (private in activity 1.2.4).
package activity.compat

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import result.CallbackHolder

open class ResultRegistry {
    @JvmField val requestKeys = HashMap<Int, String>()
    @JvmField val launchers = HashMap<String, CallbackHolder>()
    @JvmField val pendingBundle = Bundle()
    @JvmField val pendingResults = HashMap<String, Any?>()
    @JvmField val launchedKeys = ArrayList<String>()
    @JvmField val keyToRequestCode = LinkedHashMap<String, Int>()

    /** Parks the result under its request key; false when the code was never registered. */
    fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = requestKeys[requestCode] ?: return false
        launchedKeys.remove(key)
        // Always parked, even with a registered callback, which the library would call instead.
        pendingBundle.putParcelable(key, ActivityResult(resultCode, data))
        return true
    }
}
