/*
 * A fragment page that shows picker items in a two-column grid and starts a background task to
 * load them. setupViews must run before bindViews, because bindViews reads `binding` and
 * dereferences it with `!!`. bindViews reads an id from the arguments and hands the fragment's
 * `items` list to the adapter. It then adds spacing and item-click handling, and finally starts
 * the task under a key built from the id, so id 3 gives "load_komoji_3".
 */
package app.emojis

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.ItemClickSupport
import app.dispatch2.IndexedCallback
import app.emoji.PickerAdapter
import app.emoji.SymbolTask
import app.ui.base.BaseFragment
import app.ui.base.GridSpacingDecoration
import app.ui.binding.RecyclerAltBinding
import com.rendanex.base2.R
import androidx.viewbinding.ViewBindings

class SymbolPageFragment: BaseFragment<RecyclerAltBinding, SymbolPageModel>() {

    /**
     * The same list object the adapter is given in bindViews.
     */
    val items = arrayListOf<Any>()

    /**
     * Stays 0 when there are no arguments or no "arg_id" entry, since `getInt` defaults to 0.
     */
    var argId = 0

    override fun setupViews(container: ViewGroup?) {
        val rootView = layoutInflater.inflate(R.layout.recycler_alt, container, false)
        // Fails fast with the resource name when the layout lacks the grid view, instead of
        // building a binding with a null child.
        val rvItem = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rvItem) ?: run {
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.rvItem)))
        }
        binding = RecyclerAltBinding(rootView as RelativeLayout, rvItem)
    }

    override fun bindViews(view: View) {
        arguments?.let {
            argId = it.getInt("arg_id")
        }

        binding?.let {
            with(it.itemList) {
                adapter = PickerAdapter(requireContext(), 6).apply {
                    items = this@SymbolPageFragment.items
                }
                layoutManager = GridLayoutManager(requireContext(), 2)
                val largePadding = this@SymbolPageFragment.resources.getDimension(R.dimen.textPadding).toInt()
                addItemDecoration(GridSpacingDecoration().apply {
                    spacing = largePadding
                })
            }
        }

        // Throws if setupViews has not yet assigned `binding`.
        ItemClickSupport.addTo(binding!!.itemList).apply {
            onItemClickListener = IndexedCallback(22, this@SymbolPageFragment)
            itemIds = intArrayOf(R.id.label)
        }

        // init kaomojis
        runTask("load_komoji_".plus(argId), SymbolTask(this, argId))

    }
}
