package app.ui.base

import android.view.View

/**
 * Click on a button of an ActionDialog.
 */
interface ButtonClickListener {
    /**
     * [view] is the button that was tapped.
     */
    fun onClick(view: View)
}
