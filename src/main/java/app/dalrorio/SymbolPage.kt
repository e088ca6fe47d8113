/*
 * Shows one pager tab's symbols in a grid. bindViews reads the group id and column count from the
 * arguments, sets the list title, sizes the cells from the screen width and starts a loader task.
 * The task's result fills the symbols list that the grid adapter shares. Taps go to a
 * SymbolClickListener, and for group 1 the host's PickerOption supplies the subgroup to load.
 */
package app.dalrorio

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import symbol.loader.SymbolLoader
import com.rendanex.base2.R
import app.ui.base.AppActions
import app.ui.base.BaseFragment
import app.ui.binding.RecyclerSubtitleBinding
import androidx.viewbinding.ViewBindings
import app.ui.recycler.ItemClickSupport
import com.rendanex.base2.model.Symbol
import kotlin.math.max

class SymbolPage : BaseFragment<RecyclerSubtitleBinding, AppActions>() {
    var database: SymbolLoader? = null
    val symbols = ArrayList<Symbol>()
    var group = 0
    /**
     * The column count is used only for groups other than 0, 1 and 2; it is 8 unless the arguments
     * say otherwise.
     */
    var column = 8
    var listener: PickerListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (listener == null) {
            listener = context as PickerListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) {
            listener = activity as PickerListener
        }
    }

    override fun setupViews(content: ViewGroup?) {
        val v = layoutInflater.inflate(R.layout.fragment_titled_list, content, false)
        // id of the view reported when a required one is missing
        var id = R.id.item_list
        val list = ViewBindings.findChildViewById<RecyclerView>(v, R.id.item_list)
        if (list != null) {
            id = R.id.subtitle_text
            val subtitleText = ViewBindings.findChildViewById<AppCompatTextView>(v, R.id.subtitle_text)
            if (subtitleText != null) {
                binding = RecyclerSubtitleBinding(v as RelativeLayout, list, subtitleText)
                return
            }
        }
        // id holds the first view not found; for example, it is R.id.subtitle_text when the list
        // exists but the subtitle does not.
        val resourceName = v.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindViews(view: View) {
        val context = requireContext()
        database = SymbolLoader(context)
        val args = arguments
        if (args != null) {
            // A missing group key reads as 0, the favourites group.
            group = args.getInt(ARGS_PHR_LOADER)
            column = args.getInt(ARGS_COL, 8)
        }
        // Group 0 gets R.string.toolbar_fav, and every other group gets R.string.toolbar_hist.
        binding!!.subtitleText.setText(
            if (group == 0) R.string.toolbar_fav
            else R.string.toolbar_hist
        )

        val windowManager = requireContext().getSystemService(
            Context.WINDOW_SERVICE
        ) as WindowManager
        val disp = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        disp.getRealMetrics(outMetrics)
        // This is the real display width in pixels, minus the app bar padding dimension converted
        // to pixels.
        val windowWidth = outMetrics.widthPixels - resources.getDimension(
            R.dimen.appbar_padding
        ).toInt()
        // cell size and column count
        val items = when {
            // The first value is the cell height, always an eighth of windowWidth, and the second
            // is the span count. With a windowWidth of 1040, cells are 130 px tall: 5 columns for
            // group 2, 3 for groups 0 and 1, and column (at least 1) otherwise.
            group == 2 -> intArrayOf(windowWidth / 8, 5)
            group == 1 || group == 0 -> intArrayOf(windowWidth / 8, 3)
            else -> intArrayOf(windowWidth / 8, max(1, column))
        }
        binding!!.itemList.setHasFixedSize(true)
        val adapter = SymbolAdapter(requireContext()).apply {
            columnWidth = items[0]
            // The adapter holds this same list, which the loader's onResult refills.
            symbols = this@SymbolPage.symbols
        }
        binding!!.itemList.adapter = adapter
        val layoutManager = GridLayoutManager(requireContext(), items[1])
        binding!!.itemList.layoutManager = layoutManager
        ItemClickSupport.addTo(binding!!.itemList).onItemClickListener = SymbolClickListener(this)
        val clickSupport = ItemClickSupport.addTo(binding!!.itemList)
        clickSupport.onItemClickListener = SymbolClickListener(this)
        clickSupport.longClickListener = null
        // Only group 1 passes a subgroup; for every other group it stays null.
        var subGroup: String? = null
        if (group == 1) {
            val option = listener?.option()
            if (option != null) {
                subGroup = option.subGroup
            }
        }
        loadSymbol(subGroup)
    }

    fun loadSymbol(subGroup: String?) {
        Log.d("SymbolPage", "loadSymbol $group")
        // The key carries the group, for example load_symbol3, so pages of different groups use
        // separate task keys.
        runTask("load_symbol$group", SymbolLoader(this, subGroup, group))
    }

    companion object {
        const val ARGS_PHR_LOADER = "arg_group"
        const val ARGS_COL = "arg_col"

    }
}
