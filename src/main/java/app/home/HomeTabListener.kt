package app.home

import com.google.android.material.tabs.TabLayout
import com.rendanex.base2.ui.home.HomeActivity

/** Kind 1: Home's tabs; choosing a tab (again) opens its screen (0 kaomoji, 1 text pictures, 2 emoji). */
class HomeTabListener(private val activity: HomeActivity, private val kind: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = activity.startPickerActivity(tab.position)
    /**
     * Reselecting opens the screen too, so tapping the current tab still navigates.
     */
    override fun onTabReselected(tab: TabLayout.Tab) = activity.startPickerActivity(tab.position)
    override fun onTabUnselected(tab: TabLayout.Tab) {}
}
