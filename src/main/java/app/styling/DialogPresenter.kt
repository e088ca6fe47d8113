package app.styling

import android.view.View
import app.emoji.SymbolTask
import app.home.StylingListFragment
import app.ui.base.ButtonClickListener

/**
 * Kind 6: the callbacks of Home's exit dialog, which only need [activity]. Kind 7: "OK" on the
 * prompt shown when Name styling returns to the stylings list, which reloads the list.
 */
class DialogPresenter(private val kind: Int, private val target: Any) : ButtonClickListener {
    /**
     * Kind 6 callers read the target back through this.
     */
    val activity: Any get() = target

    override fun onClick(view: View) {
        val fragment = target as StylingListFragment
        // Progress is shown first, so the spinner covers the reload queued next.
        fragment.showProgress()
        fragment.runTask("menu_load_trend_style", SymbolTask(4, fragment))
    }
}
