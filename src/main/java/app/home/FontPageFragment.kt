/*
 * Shows a list of styles for the host's current search text. setupViews inflates the layout, makes
 * sure the required views exist and builds the binding. bindViews then attaches an adapter backed
 * by styleList, a vertical layout manager, item spacing and a click callback, and starts the load.
 * loadStyles shows the progress bar and runs a named SymbolTask with the search text. showProgress
 * and hideProgress toggle that bar through the nullable binding.
 */
package app.home

import com.rendanex.base2.R
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.emoji.PickerAdapter
import app.emoji.SymbolTask
import app.ui.base.BaseFragment
import app.ui.binding.MainScreenBinding
import app.ui.binding.RecyclerProgressBinding
import app.ui.recycler.ItemClickSupport
import decoration.SpacingDecoration
import app.dispatch2.IndexedCallback
import com.rendanex.base2.ui.home.HomeActivity

class FontPageFragment : BaseFragment<RecyclerProgressBinding, HomeHost>() {
    /**
     * Given to the adapter in bindViews as its items, so both refer to this one list object.
     */
    val styleList = arrayListOf<Any>()

    override fun setupViews(container: ViewGroup?) {
        val v = layoutInflater.inflate(R.layout.fragment_font_page, container, false)
        val progressBar = v.findViewById<ProgressBar>(R.id.progress_bar)
        val itemList = v.findViewById<RecyclerView>(R.id.item_list)
        val titleText = v.findViewById<AppCompatTextView>(R.id.title_text)
        // Each missing ID throws at once with the resource name, so a layout without these views
        // fails here rather than on first use.
        if (progressBar == null) throw NullPointerException(
            "Missing required view with ID: " + v.resources.getResourceName(R.id.progress_bar))
        if (itemList == null) throw NullPointerException(
            "Missing required view with ID: " + v.resources.getResourceName(R.id.item_list))
        if (titleText == null) throw NullPointerException(
            "Missing required view with ID: " + v.resources.getResourceName(R.id.title_text))
        // The cast requires the layout root to be a RelativeLayout and throws ClassCastException
        // otherwise.
        binding = RecyclerProgressBinding((v as RelativeLayout),
            progressBar,
            itemList,)
    }

    override fun bindViews(v: View) {
        val adapter = PickerAdapter(requireContext(), 5).apply {
            items = styleList
        }

        binding!!.itemList.adapter = adapter

        binding!!.itemList.layoutManager = LinearLayoutManager(requireContext())

        // The spacing dimension is truncated to whole pixels, so 8.75 becomes 8.
        binding!!.itemList.addItemDecoration(
            SpacingDecoration(
                requireContext().resources.getDimension(R.dimen.spacing).toInt(), 0))
        ItemClickSupport.addTo(binding!!.itemList).onItemClickListener =
            IndexedCallback(21, this)

        // Runs last so that the adapter, layout manager and click handling are in place before the
        // task starts.
        loadStyles()
    }

    fun loadStyles() {
        showProgress()
        val activity = host
        // With no host the task gets null. Otherwise the host must be a HomeActivity whose binding
        // is a MainScreenBinding, or the casts throw.
        val content = if (activity != null)
            ((activity as HomeActivity).binding as MainScreenBinding).searchInput.text.toString()
        else null

        runTask("load_style", SymbolTask(this, content))
    }

    override fun showProgress() {
        // The safe calls make this and hideProgress do nothing when the binding is null.
        binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding?.progressBar?.visibility = View.GONE
    }
}
