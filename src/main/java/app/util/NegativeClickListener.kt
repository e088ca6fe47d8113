package app.util

import android.view.View
import app.home.StylingListFragment
import app.ui.base.ButtonClickListener

/** "Cancel" on the prompt shown when Name styling returns to the stylings list: the edit is dropped (the same step as a cancelled return). */
class NegativeClickListener(private val fragment: StylingListFragment) : ButtonClickListener {
    /**
     * Runs the same step as a cancelled return, through the static call.
     */
    override fun onClick(view: View) = StylingListFragment.showAdIfReady()
}
