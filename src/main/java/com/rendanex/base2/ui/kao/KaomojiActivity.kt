/*
 * Inflates a layout holding a banner, tab layout and view pager, and binds the tab layout and
 * pager. It shows a full screen ad whenever isAdsEnabled is asked. Content setup shows progress,
 * then queues a one time load task keyed by name.
 */
package com.rendanex.base2.ui.kao

import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseActivity
import app.ui.binding.TabPagerSecondBinding
import com.google.android.material.tabs.TabLayout
import com.rendanex.ad.view.Banner
import com.rendanex.base2.R
import app.emoji.SymbolTask
import app.emojis.SymbolPageModel
import app.util.ActionHandler
import androidx.viewbinding.ViewBindings

class KaomojiActivity : BaseActivity(), SymbolPageModel {

    companion object {
        const val initialIndex: Int = 0
    }

    val items = ArrayList<Any>()

    override fun setupViews() {
        val view = layoutInflater.inflate(R.layout.tab_pager_second, null, false)
        // Binds the required views; on failure reports the id of the first one missing
        var missingId = R.id.banner
        // Views are checked in order, and missingId advances before each lookup, so the thrown
        // message names the first absent view. The banner is checked but not kept in the binding.
        if (ViewBindings.findChildViewById<Banner>(view, R.id.banner) != null) {
            missingId = R.id.tab_layout
            val tabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout)
            if (tabs != null) {
                missingId = R.id.view_pager
                val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
                if (pager != null) {
                    binding = TabPagerSecondBinding(view as RelativeLayout, tabs, pager)
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun isAdsEnabled(): Boolean {
        // Shows a full screen ad on each call and always returns true, so BackPressDispatcher
        // skips finishing this activity.
        adProvider!!.showFullScreenAd(this, ActionHandler(2, this))
        return true
    }

    override fun setupContent() {
        showProgress()
        // Progress is shown before the load task is queued.
        runTaskOnce("load_group", SymbolTask(8, this))
    }
}
