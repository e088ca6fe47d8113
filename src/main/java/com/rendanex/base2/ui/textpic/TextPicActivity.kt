/*
 * Shows items in a two column staggered grid under a native banner. setupContent creates a
 * SymbolLoader, attaches the adapter, grid and spacing, and routes item taps to GroupTabListener.
 * It then starts a text art download with an ActionHandler callback and queues a one time load
 * task. isAdsEnabled shows a full screen ad and returns true.
 */
package com.rendanex.base2.ui.textpic

import androidx.viewbinding.ViewBindings
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.base.BaseActivity
import app.ui.binding.ListLayoutBinding
import com.rendanex.ad.view.NativeBanner
import com.rendanex.base2.R
import decoration.SpacingDecoration
import app.emoji.PickerAdapter
import app.emoji.SymbolTask
import app.ui.recycler.ItemClickSupport
import listener.GroupTabListener
import symbol.loader.SymbolLoader
import app.util.ActionHandler

class TextPicActivity : BaseActivity() {

    companion object {
        const val initialIndex: Int = 0
    }

    val items = ArrayList<Any>()
    var textPicHelper: SymbolLoader? = null

    override fun setupViews() {
        val view = layoutInflater.inflate(R.layout.list_layout, null, false)
        // Binds the required views; on failure reports the id of the first one missing
        var missingId = R.id.native_banner
        // The native banner must exist but is not stored; the binding keeps only the root and the
        // list.
        if (ViewBindings.findChildViewById<NativeBanner>(view, R.id.native_banner) != null) {
            missingId = R.id.item_list
            val itemList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.item_list)
            if (itemList != null) {
                binding = ListLayoutBinding(view as LinearLayout, itemList)
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun isAdsEnabled(): Boolean {
        adProvider!!.showFullScreenAd(this, ActionHandler(2, this))
        // Always true, so a back press routed here through BackPressDispatcher does not call
        // finish.
        return true
    }

    override fun setupContent() {
        textPicHelper = SymbolLoader(this)
        getBinding<ListLayoutBinding>().itemList.apply {
            adapter = PickerAdapter(this@TextPicActivity, 8).apply {
                this.items = this@TextPicActivity.items
            }
            layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).also {
                    // GAP_HANDLING_NONE stops the manager from moving items between spans to fill
                    // gaps, so items keep their column while scrolling.
                    it.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
                }
            val spacingHorz = this@TextPicActivity.resources.getDimension(R.dimen.spacing_small).toInt()
            // Spacing is spacing_small truncated to whole pixels by toInt.
            addItemDecoration(SpacingDecoration(spacingHorz, 1))
        }
        ItemClickSupport.addTo(getBinding<ListLayoutBinding>().itemList).apply {
            onItemClickListener = GroupTabListener(this@TextPicActivity)
            longClickListener = null
        }
        // The download starts before the load task is queued; its completion goes to
        // ActionHandler.
        textPicHelper!!.downloadTextArt(ActionHandler(6, this))
        runTaskOnce("load_text_art", SymbolTask(11, this))
    }
}
