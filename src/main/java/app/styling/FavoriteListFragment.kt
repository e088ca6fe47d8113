/*
 * Lists saved favorites in a vertical linear list. The picker adapter is built with argument 1 and
 * backed by the favorites list, which SymbolTask fills under the once-only key load_favorite. Taps
 * on a row's copy button are forwarded to this fragment through an IndexedCallback.
 */
package app.styling

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch2.IndexedCallback
import app.emoji.PickerAdapter
import app.emoji.SymbolTask
import app.ui.base.BaseFragment
import app.ui.binding.RecyclerHeaderBinding
import app.ui.recycler.ItemClickSupport
import com.rendanex.base2.R

class FavoriteListFragment: BaseFragment<RecyclerHeaderBinding, StylingHost>() {

    val favorites = ArrayList<Any>()

    override fun setupViews(parent: ViewGroup?) {
        binding = RecyclerHeaderBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindViews(view: View) {
        binding!!.itemList.adapter = PickerAdapter(requireContext(),
            1).apply {
            this.items = favorites
        }
        binding!!.itemList.layoutManager = LinearLayoutManager(requireContext())

        ItemClickSupport.addTo(binding!!.itemList).apply {
            onItemClickListener = IndexedCallback(20, this@FavoriteListFragment)
            itemIds = intArrayOf(R.id.btn_copy)
        }

        runTaskOnce("load_favorite", SymbolTask(1, this))
    }
}
