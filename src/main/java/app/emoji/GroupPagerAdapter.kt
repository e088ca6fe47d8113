package app.emoji

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.emojis.SymbolPageFragment
import com.rendanex.base2.model.SymGroup

/**
 * One page per group: kind 0 emoji pages, kind 1 kaomoji pages; each gets its group id as "arg_id".
 */
class GroupPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle, private val kind: Int) :
    FragmentStateAdapter(fm, lifecycle) {
    /**
     * Items must be SymGroup, or createFragment throws.
     */
    var groups: List<Any> = ArrayList()

    override fun getItemCount() = groups.size

    /**
     * A new fragment each time; the group id travels in arguments, which survive recreation.
     */
    override fun createFragment(position: Int): Fragment =
        (if (kind == 0) EmojiFragment() else SymbolPageFragment()).apply {
            arguments = Bundle().apply { putInt("arg_id", (groups[position] as SymGroup).groupId) }
        }
}
