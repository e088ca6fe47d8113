/*
 * Shows saved stylings in a vertical list backed by the stylings list, which SymbolTask fills
 * under the once-only key load_styling. StylingResultListener serves two roles here. It handles
 * taps on each row's copy and repeat buttons, and it takes the naming screen's result and reloads
 * the list.
 */
package app.styling

import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.emoji.PickerAdapter
import app.emoji.SymbolTask
import app.ui.base.BaseFragment
import app.ui.binding.RecyclerTitleBinding
import app.ui.recycler.ItemClickSupport
import com.rendanex.base2.R

class StylingListFragment: BaseFragment<RecyclerTitleBinding, StylingHost>() {

    val stylings = ArrayList<Any>()
    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, as the
     * Activity Result API requires.
     */
    val nameLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), StylingResultListener(this))

    override fun setupViews(parent: ViewGroup?) {
        binding = RecyclerTitleBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindViews(view: View) {
        binding!!.itemList.adapter = PickerAdapter(requireContext(),
            2).apply {
            items = stylings
        }
        binding!!.itemList.layoutManager = LinearLayoutManager(requireContext())

        ItemClickSupport.addTo(binding!!.itemList).apply {
            onItemClickListener = StylingResultListener(this@StylingListFragment)
            itemIds = intArrayOf(R.id.btn_copy, R.id.btn_repeat)
        }

        runTaskOnce("load_styling", SymbolTask(2, this))
    }
}
