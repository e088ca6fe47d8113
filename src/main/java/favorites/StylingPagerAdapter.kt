/*
 * Gives ViewPager2 two fixed pages and builds a new fragment each time the pager asks for one.
 * Position 0 gets the styling list, and any other position gets the favourite list.
 */
package favorites

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.styling.FavoriteListFragment
import app.styling.StylingListFragment

/**
 * The two favourite pages: saved stylings, then saved texts.
 */
class StylingPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) StylingListFragment() else FavoriteListFragment()
}
