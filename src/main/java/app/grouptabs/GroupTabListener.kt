package app.grouptabs

import app.dalrorio.DalroRioFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Tab titles of the symbol picker: each group's preview symbol and name. */
class GroupTabListener(private val picker: DalroRioFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Groups must be loaded before the tabs attach, or this index throws.
        val group = picker.groups[position]
        // trim drops the space when the preview or the name is empty.
        tab.text = "${group.preview} ${group.groupName}".trim()
    }
}
