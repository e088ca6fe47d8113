package app.ui.binding

import android.view.View
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding

/** Kind 9, the only kind built: the views of a language row, its selected icon and its title. */
class LanguageRowBinding(private val root: RelativeLayout, @JvmField val selectedIcon: View, @JvmField val title: View, val kind: Int) : ViewBinding {
    /**
     * The root is the row's RelativeLayout; nothing here reads kind.
     */
    override fun getRoot(): View = root
}
