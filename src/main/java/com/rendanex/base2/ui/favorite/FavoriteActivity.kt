/*
 * Shows styling pages in tabs, with a full-screen ad shown from isAdsEnabled. setupViews inflates
 * the layout and builds a TabPagerAltBinding, or throws a NullPointerException naming the first
 * view that is absent. setupContent casts that binding, so it needs setupViews to have run. It
 * attaches a StylingPagerAdapter and ties the tabs to its pages through TabConfigurator.
 */
package com.rendanex.base2.ui.favorite

import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rendanex.ad.view.Banner
import app.ui.binding.TabPagerAltBinding
import app.util.ActionHandler
import app.styling.StylingHost
import favorites.StylingPagerAdapter
import mediator.TabConfigurator
import androidx.viewbinding.ViewBindings
import com.rendanex.base2.R

class FavoriteActivity : BaseActivity(), StylingHost {
    override fun isAdsEnabled(): Boolean {
        // Shows a full-screen ad with an ActionHandler bound to this activity, then always reports
        // true.
        adProvider!!.showFullScreenAd(this, ActionHandler(2, this))
        return true
    }

    override fun setupViews() {
        val view = layoutInflater.inflate(R.layout.activity_favorite, null, false)
        // Tracks the id of the view being looked up, for the error message below
        var missingId = R.id.banner
        // Views are looked up in the order banner, tab layout, pager. The banner must exist but is
        // not kept in the binding.
        if (ViewBindings.findChildViewById<Banner>(view, R.id.banner) != null) {
            missingId = R.id.tab_layout
            val layout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout)
            if (layout != null) {
                missingId = R.id.view_pager
                val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
                if (pager != null) {
                    binding = TabPagerAltBinding(view as RelativeLayout, layout, pager)
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupContent() {
        val adapter: StylingPagerAdapter = StylingPagerAdapter(supportFragmentManager, lifecycle)
        (binding as TabPagerAltBinding).viewPager.adapter = adapter
        TabLayoutMediator(
            (binding as TabPagerAltBinding).tabLayout,
            (binding as TabPagerAltBinding).viewPager,
            TabConfigurator(1)
        ).attach()
    }

    companion object {
        const val defaultPage = 0
    }
}
