/*
 * Shows a one-column staggered list for the category id read from the fragment arguments, and
 * starts a one-time load of that category. The adapter gets the items list itself, not a copy, so
 * whatever SymbolTask puts into it is what the list shows. Taps on a row's label view go back to
 * this fragment through an IndexedCallback.
 */
package app.emoji

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.dispatch2.IndexedCallback
import app.ui.base.BaseFragment
import app.ui.binding.RecyclerBinding
import decoration.SpacingDecoration
import app.ui.recycler.ItemClickSupport
import com.rendanex.base2.R

class EmojiFragment : BaseFragment<RecyclerBinding, EmojiHost>() {
    /**
     * Stays 0 when there are no arguments or the key is absent, because Bundle.getInt defaults to
     * 0.
     */
    var argId: Int = 0
    val items = ArrayList<Any>()

    override fun setupViews(parent: ViewGroup?) {
        binding = RecyclerBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindViews(view: View) {
        arguments?.let {
            argId = it.getInt("arg_id")
        }
        binding?.itemList?.apply {
            adapter = PickerAdapter(requireContext(), 0).apply {
                this.items = this@EmojiFragment.items
            }
            layoutManager = StaggeredGridLayoutManager(1, RecyclerView.VERTICAL).apply {
                reverseLayout = false
            }
            val padding = this@EmojiFragment.resources.getDimension(R.dimen.emoji_item_spacing).toInt()
            addItemDecoration(SpacingDecoration(padding, 1))
        }
        ItemClickSupport.addTo(binding!!.itemList).apply {
            onItemClickListener = IndexedCallback(19, this@EmojiFragment)
            itemIds = intArrayOf(R.id.label)
        }
        // The task key includes argId, so each category is loaded once under its own key.
        runTaskOnce("load_emoji_$argId", SymbolTask(this, argId))
    }
}
