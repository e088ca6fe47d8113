/*
 * Creates one SymbolPage per group on demand and passes the group's id and column count as
 * arguments. The group list is the caller's own ArrayList, so the page count follows its size.
 * Each created page is recorded by position through a weak reference, so the map never keeps pages
 * alive, and a recreated position overwrites its entry.
 */
package app.dalrorio

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.rendanex.base2.model.SymGroup
import java.lang.ref.WeakReference

class SymbolPagerAdapter(
    frm: Fragment, groups: ArrayList<SymGroup>
) : FragmentStateAdapter(frm.childFragmentManager, frm.lifecycle) {
    val groups = groups
    val fragments = LinkedHashMap<Int, WeakReference<Fragment>>()

    override fun getItemCount(): Int = groups.size

    override fun createFragment(position: Int): Fragment {
        val ent = groups[position]
        val id = ent.groupId
        val col = ent.col
        val frg: Fragment = SymbolPage()
        val args = Bundle()
        args.putInt(SymbolPage.ARGS_PHR_LOADER, id)
        args.putInt(SymbolPage.ARGS_COL, col)
        frg.arguments = args
        fragments[position] = WeakReference(frg)
        return frg
    }
}
