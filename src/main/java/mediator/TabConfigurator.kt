package mediator

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rendanex.base2.R

/**
 * Kind 1: titles of the favourite pages (0 saved stylings, 1 saved texts).
 */
class TabConfigurator(private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Every position other than 0 gets the texts title, so a third page would repeat it.
        tab.setText(if (position == 0) R.string.tab_stylings else R.string.tab_texts)
    }
}
