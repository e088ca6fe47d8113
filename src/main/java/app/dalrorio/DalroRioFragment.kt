/*
 * Hosts a tabbed symbol picker with a back button, a tab strip and a pager. It reports hide and
 * show changes and back-button presses to a PickerListener taken from the host, and it starts a
 * group-loading task once the views are bound. showGroup and onResume use the groups list to map
 * between pager positions and group ids. onResume stores the current group's id under "last_group"
 * in the picker_settings preferences. setupViews must build the binding before bindViews and the
 * other methods touch it.
 */
package app.dalrorio

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.viewpager2.widget.ViewPager2
import androidx.fragment.app.FragmentManager
import symbol.loader.SymbolLoader
import com.rendanex.base2.R
import app.emoji.SymbolTask
import app.ui.base.AppActions
import app.ui.base.BaseFragment
import app.ui.binding.TabsPagerToolbarBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.rendanex.base2.model.SymGroup

class DalroRioFragment : BaseFragment<TabsPagerToolbarBinding, AppActions>() {

    var database: SymbolLoader? = null
    var prefs: SharedPreferences? = null
    var pagerAdapter: SymbolPagerAdapter? = null
    var listener: PickerListener? = null

    /**
     * showGroup and onResume treat a pager position as an index into this list.
     */
    val groups = ArrayList<SymGroup>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (listener == null) {
            // The cast throws ClassCastException if the host does not implement PickerListener;
            // onCreate retries through the activity only when this step left the listener null.
            listener = context as PickerListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) {
            listener = activity as PickerListener
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Log.d("DalroRio", "onHiddenChanged $hidden")
        listener?.onPickerHidden(hidden)
        if (!hidden) {
            val option = listener?.option()
            if (option != null) {
                Log.d("DalroRio", "applyOption")
                showGroup(option.showGroup)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        prefs?.let { prefs ->
            binding?.viewPager?.currentItem?.takeIf { it > 0 }?.also {
                if (it < groups.size) {
                    prefs.edit()
                        .putInt("last_group", groups[it].groupId)
                        .apply()
                }
            }
        }
    }

    override fun setupViews(content: ViewGroup?) {
        val v = layoutInflater.inflate(R.layout.fragment_with_pager, content, false)
        // id of the view reported when a required one is missing
        var id = R.id.back_button
        val backButton = ViewBindings.findChildViewById<AppCompatImageButton>(v, R.id.back_button)
        if (backButton != null) {
            id = R.id.tab_layout
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(v, R.id.tab_layout)
            if (tabLayout != null) {
                id = R.id.view_pager
                val viewPager = ViewBindings.findChildViewById<ViewPager2>(v, R.id.view_pager)
                if (viewPager != null) {
                    binding = TabsPagerToolbarBinding(
                        v as RelativeLayout,
                        backButton, tabLayout, viewPager
                    )
                    return
                }
            }
        }
        // Reaching here means a lookup failed, and id names the first missing view; for example,
        // with the back button found but no tab layout, it still holds R.id.tab_layout.
        val resourceName = v.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindViews(view: View) {
        database = SymbolLoader(requireContext())
        binding?.backButton?.setOnClickListener {
            listener?.onDelete(false)
        }
        // A long press passes true and returns true, so the press counts as handled and no click
        // follows it.
        binding?.backButton?.setOnLongClickListener { listener?.onDelete(true); true }
        prefs = requireContext().getSharedPreferences("picker_settings", 0)
        runTask("load_group", SymbolTask(10, this))
        listener?.onPickerHidden(false)
    }

    fun showGroup(group: Int) {
        Log.d("DalroRio", "showGroup $group")
        for (grp in groups) {
            if (grp.groupId == group) {
                // indexOf gives the position of the first equal entry. With no matching id the
                // pager stays where it is, and with several matches the last setCurrentItem wins,
                // without smooth scrolling.
                binding?.viewPager?.setCurrentItem(groups.indexOf(grp), false)
            }
        }
    }

    companion object {
        /** Opens the picker in the container [id]: made on first use, shown again when hidden. */
        fun showIn(fm: FragmentManager, id: Int) {
            val picker = fm.findFragmentById(id)
            if (picker == null) fm.beginTransaction().add(id, DalroRioFragment()).commit()
            else if (picker.isHidden) fm.beginTransaction().show(picker).commit()
        }
    }
}
