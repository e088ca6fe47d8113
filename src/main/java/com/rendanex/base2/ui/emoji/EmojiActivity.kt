/*
 * Shows emoji symbols in tabs, with one page for each symbol group. setupViews inflates the layout
 * and builds a TabPagerBinding from its tab strip and pager. setupContent casts that binding, so
 * it relies on setupViews having set it first. It then fills the six groups, hands them to a
 * GroupPagerAdapter and links tabs to pages with a TabLayoutMediator.
 */
package com.rendanex.base2.ui.emoji

import android.util.Log
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseActivity
import app.util.ActionHandler
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rendanex.ad.view.Banner
import com.rendanex.base2.model.SymGroup
import app.ui.binding.TabPagerBinding
import symbol.loader.SymbolLoader
import app.emoji.EmojiHost
import app.emoji.GroupPagerAdapter
import app.dispatch2.IndexedCallback
import androidx.viewbinding.ViewBindings
import com.rendanex.base2.R

class EmojiActivity : BaseActivity(), EmojiHost {
    var tabController: SymbolLoader? = null
    /**
     * Groups shown as pages. setupContent clears this list before refilling it, so a second call
     * does not duplicate the six entries.
     */
    val groups = arrayListOf<SymGroup>()

    override fun isAdsEnabled(): Boolean {
        // Shows a full-screen ad with an ActionHandler bound to this activity, then always reports
        // true.
        adProvider!!.showFullScreenAd(this, ActionHandler(2, this))
        return true
    }

    override fun setupViews() {
        val view = layoutInflater.inflate(R.layout.activity_emoji, null, false)
        // Tracks the id of the view being looked up, for the error message below
        var missingId = R.id.banner
        // The banner only has to be present; it is not passed into the binding.
        if (ViewBindings.findChildViewById<Banner>(view, R.id.banner) != null) {
            missingId = R.id.tab_layout
            val layout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout)
            if (layout != null) {
                missingId = R.id.view_pager
                val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
                if (pager != null) {
                    binding = TabPagerBinding(view as RelativeLayout, layout, pager)
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupContent() {
        tabController = SymbolLoader(this)
        groups.clear()
        tabController!!
        // Six groups with ids 0 to 5, one tab per group in this order.
        groups.addAll(
            listOf(
                SymGroup(0, "👋", "Greetings", 2),
                SymGroup(1, "💖", "Love", 2),
                SymGroup(2, "🧁", "Food", 2),
                SymGroup(3, "🏂", "Lifestyle", 2),
                SymGroup(4, "🏖", "Season", 2),
                SymGroup(5, "😁", "Fun", 2)))
        Log.d("EmojiActivity", "initPages");
        (binding as TabPagerBinding).viewPager.adapter = GroupPagerAdapter(supportFragmentManager, lifecycle, 0).apply {
            this.groups = this@EmojiActivity.groups
        }
        TabLayoutMediator(
            (binding as TabPagerBinding).tabLayout,
            (binding as TabPagerBinding).viewPager,
            IndexedCallback(18, this)
        ).attach()
    }

    companion object {
        const val defaultPage = 0
    }
}
