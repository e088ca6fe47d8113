/*
 * Lists items in a vertical RecyclerView under a native banner with a close button. setupViews
 * binds the layout and throws naming the first missing view. setupContent wires the close click,
 * the adapter with this activity's items, the layout manager, spacing and the item click listener.
 * It then fills the native banner and queues a one time load task.
 */
package com.rendanex.base2.ui.lang

import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseActivity
import app.ui.binding.NativeBannerListBinding
import clicks.ClickHandler
import com.rendanex.ad.view.NativeBanner
import com.rendanex.base2.R
import decoration.SpacingDecoration
import app.dispatch2.IndexedCallback
import app.emoji.PickerAdapter
import app.emoji.SymbolTask
import app.ui.recycler.ItemClickSupport
import androidx.viewbinding.ViewBindings

class LanguageSettingActivity : BaseActivity() {
    val items = ArrayList<Any>()

    override fun setupViews() {
        val view = layoutInflater.inflate(R.layout.native_banner_list, null, false)
        // Binds the required views; on failure reports the id of the first one missing
        var missingId = R.id.native_banner
        val nativeBanner = ViewBindings.findChildViewById<NativeBanner>(view, R.id.native_banner)
        if (nativeBanner != null) {
            missingId = R.id.close_button
            val closeButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.close_button)
            if (closeButton != null) {
                missingId = R.id.item_list
                val itemList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.item_list)
                if (itemList != null) {
                    missingId = R.id.txt_title
                    // txt_title must exist but is not stored in the binding.
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txt_title) != null) {
                        binding = NativeBannerListBinding(view as RelativeLayout, nativeBanner, closeButton, itemList)
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupContent() {
        getBinding<NativeBannerListBinding>().closeButton.setOnClickListener(ClickHandler(5, this))
        getBinding<NativeBannerListBinding>().itemList.apply {
            adapter = PickerAdapter(this@LanguageSettingActivity, 7).apply {
                this.items = this@LanguageSettingActivity.items
            }
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The dimension is truncated to whole pixels by toInt before being used as spacing.
            val spacingHorz = this@LanguageSettingActivity.resources.getDimension(R.dimen.spacing_normal).toInt()
            addItemDecoration(SpacingDecoration(spacingHorz, 0))
        }
        ItemClickSupport.addTo(getBinding<NativeBannerListBinding>().itemList).apply {
            onItemClickListener = IndexedCallback(28, this@LanguageSettingActivity)
            // Only item taps are handled; long clicks get no listener.
            longClickListener = null
        }
        // adProvider is asserted non-null, so it must be set before setupContent runs.
        adProvider!!.fillNativeBanner(getBinding<NativeBannerListBinding>().nativeBanner)
        runTaskOnce("load", SymbolTask(9, this))
    }

}
