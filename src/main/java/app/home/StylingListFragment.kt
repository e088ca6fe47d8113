/*
 * Lists trending styles inside a coordinator layout. Two activity-result launchers are registered
 * when the fragment object is built; they differ only in the StylingResultHandler mode. setupViews
 * checks the required views and builds the binding. bindViews creates a SymbolLoader and an
 * adapter over styleList, routes item button clicks to a third handler mode, and wires the title
 * and subtitle to click listeners. It then shows progress and starts the load task. The companion
 * loads an ad when the shared ad manager allows it.
 */
package app.home

import com.rendanex.base2.R
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.util.AppStatics
import app.emoji.PickerAdapter
import app.emoji.SymbolTask
import app.ui.base.BaseFragment
import app.ui.binding.CoordinatorBinding
import app.ui.recycler.ItemClickSupport
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.google.android.material.appbar.AppBarLayout
import com.rendanex.ad.view.NativeBanner
import symbol.loader.SymbolLoader

class StylingListFragment : BaseFragment<CoordinatorBinding, HomeHost>() {
    /**
     * Null until bindViews runs, and replaced with a new loader each time bindViews runs.
     */
    var styleAdapter: SymbolLoader? = null
    /**
     * Given to the adapter in bindViews as its items.
     */
    val styleList = arrayListOf<Any>()
    /**
     * Both launchers use the same StartActivityForResult(2) and differ only in the handler mode (1 or 2).
     * They are registered as property initializers because registration must happen before the
     * fragment is created.
     */
    val permissionLauncher = registerForActivityResult(StartActivityForResult(), StylingResultHandler(this, 1))
    val pickerLauncher = registerForActivityResult(StartActivityForResult(), StylingResultHandler(this, 2))

    override fun setupViews(container: ViewGroup?) {
        val v = layoutInflater.inflate(
            R.layout.fragment_styling_list,
            container,
            false)
        val bannerPrimary = v.findViewById<NativeBanner>(R.id.native_banner)
        val appBarLayout = v.findViewById<AppBarLayout>(R.id.app_bar_layout)
        val titleText = v.findViewById<AppCompatTextView>(R.id.list_title_text)
        val subtitleText = v.findViewById<AppCompatTextView>(R.id.subtitle_text)
        val itemList = v.findViewById<RecyclerView>(R.id.item_list)
        if (bannerPrimary == null) throw NullPointerException(
            "Missing required view with ID: " + v.resources.getResourceName(R.id.native_banner))
        if (appBarLayout == null) throw NullPointerException(
            "Missing required view with ID: " + v.resources.getResourceName(R.id.app_bar_layout))
        if (titleText == null) throw NullPointerException(
            "Missing required view with ID: " + v.resources.getResourceName(R.id.list_title_text))
        if (subtitleText == null) throw NullPointerException(
            "Missing required view with ID: " + v.resources.getResourceName(R.id.subtitle_text))
        if (itemList == null) throw NullPointerException(
            "Missing required view with ID: " + v.resources.getResourceName(R.id.item_list))
        // The cast requires the layout root to be a CoordinatorLayout.
        binding = CoordinatorBinding((v as CoordinatorLayout),
            titleText,
            subtitleText,
            itemList,)
    }

    override fun bindViews(v: View) {
        val context = requireContext()
        styleAdapter = SymbolLoader(context)

        val adapter = PickerAdapter(requireContext(), 4).apply {
            items = styleList
        }

        binding!!.itemList.adapter = adapter

        binding!!.itemList.layoutManager = LinearLayoutManager(requireContext())
        ItemClickSupport.addTo(binding!!.itemList).apply {
            // Item clicks use handler mode 0, so modes 0, 1 and 2 of StylingResultHandler all
            // belong to this fragment.
            onItemClickListener = StylingResultHandler(this@StylingListFragment, 0)
            // Lists the child button IDs btn_copy and btn_select for ItemClickSupport.
            itemIds = intArrayOf(R.id.btn_copy, R.id.btn_select) }

        // The title and subtitle share one listener type and are told apart only by the mode
        // value, 0 or 1.
        binding!!.titleText.setOnClickListener(StylingClickListener(this, 0))
        binding!!.subtitleText.setOnClickListener(StylingClickListener(this, 1))

        // Progress is shown before the task named "menu_load_trend_style" starts, so it is visible
        // while the list loads.
        showProgress()
        runTask("menu_load_trend_style", SymbolTask(4, this))
    }

    companion object {
        /**
         * Throws if AppStatics.adManager is unset. Otherwise it loads an ad only while ads are
         * enabled.
         */
        fun showAdIfReady() {
            val manager: AdManager = AppStatics.adManager!!
            if (manager.enabled) {
                // Reads AppStatics.adManager again instead of using manager, so the field must
                // still be set when this line runs.
                AppStatics.adManager!!.loadAd(2, -1, HomeResultCallback(2))
            }
        }
    }
}
