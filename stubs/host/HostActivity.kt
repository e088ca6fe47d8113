// Stand-in for androidx FragmentActivity internals (markState, mFragmentLifecycleRegistry; private in fragment 1.3.6).
package host

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleRegistry

open class HostActivity : FragmentActivity() {
    @JvmField val lifecycleRegistry = LifecycleRegistry(this)

    fun getHostFragmentManager(): FragmentManager = supportFragmentManager

    companion object {
        /** Whether any fragment state had to be lowered; fragments' max state is internal here, so never. */
        @JvmStatic
        fun markState(manager: FragmentManager) = false
    }
}
