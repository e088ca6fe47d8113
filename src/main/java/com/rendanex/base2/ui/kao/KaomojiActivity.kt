package com.rendanex.base2.ui.kao

import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseActivity
import app.ui.binding.TabPagerSecondBinding
import com.google.android.material.tabs.TabLayout
import com.rendanex.ad.view.Banner
import com.rendanex.base2.R
import app.emoji.SymbolTask
import host.EmojiHost
import app.util.ActionHandler
import views.ViewLookup

/**
 * Hosts the kaomoji pager. Its content comes from a task that runs once, so setupContent shows
 * progress before starting it.
 */
class KaomojiActivity : BaseActivity(), EmojiHost {

    companion object {
        const val initialIndex: Int = 0
    }

    val items = ArrayList<Any>()

    override fun layoutResID() {
        val view = layoutInflater.inflate(R.layout.tab_pager_second, null, false)
        // Binds the required views; on failure reports the id of the first one missing
        var missingId = 2131230809
        if ((ViewLookup.findChildViewById(2131230809, view) as Banner?) != null) {
            missingId = 2131231235
            val tabs = ViewLookup.findChildViewById(2131231235, view) as TabLayout?
            if (tabs != null) {
                missingId = 2131231309
                val pager = ViewLookup.findChildViewById(2131231309, view) as ViewPager2?
                if (pager != null) {
                    binding = TabPagerSecondBinding(view as RelativeLayout, tabs, pager)
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Returns true, so the back dispatcher never calls finish() on this screen after showing the
     * full-screen ad.
     */
    override fun isAdsEnabled(): Boolean {
        adProvider!!.showFullScreenAd(this, ActionHandler(2, this))
        return true
    }

    override fun setupContent() {
        showProgress()
        // The key "load_group" identifies this task to runTaskOnce.
        runTaskOnce("load_group", SymbolTask(8, this))
    }
}
