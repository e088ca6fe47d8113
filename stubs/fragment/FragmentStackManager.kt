// Stand-in for androidx FragmentManager's back-press internals (private in fragment 1.3.6).
package fragment

import activity.compat.BackPressDispatcher

open class FragmentStackManager(
    @JvmField val pendingCheck: BackPressCallback,
    @JvmField val backCallback: BackPressDispatcher
) {
    open fun setBackPressEnabled(enabled: Boolean) {}
    /**
     * This always returns false, unlike FragmentManager, which pops the back stack and returns
     * whether anything was popped.
     */
    open fun popBackStackImmediate() = false
}
