// Stand-in for viewpager2 FragmentStateAdapter internals (state-saved check, placeFragmentInViewHolder; package-private in 1.0.0).
package app.lifecycle

import androidx.fragment.app.FragmentManager

open class EmojiPageFragment(fragmentManager: FragmentManager) {
    class Manager(private val fragmentManager: FragmentManager) {
        fun isLocked() = fragmentManager.isStateSaved
    }

    @JvmField val manager = Manager(fragmentManager)

    /**
     * Places nothing; viewpager2 puts the fragment's view into the holder.
     */
    open fun attach(handle: ActivityHandle) {}
}
