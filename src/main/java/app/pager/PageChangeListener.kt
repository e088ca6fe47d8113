package app.pager

import androidx.viewpager2.widget.ViewPager2
import app.dalrorio.DalroRioFragment

/** Kind 2: the symbol picker's pages; the group turned to is kept as "last_group" for the next opening. */
class PageChangeListener(private val kind: Int, private val picker: DalroRioFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Unlike onResume, page 0 is saved here too; the bounds check covers groups still loading.
        if (position < picker.groups.size) picker.prefs?.edit()?.putInt("last_group", picker.groups[position].groupId)?.apply()
    }
}
