package app.ui.recycler

import android.view.View

/** A tap on a list row (or on one of its child views) at [position]; [view] is the view tapped. */
interface ItemClickListener {
    /**
     * From ItemClickSupport, [position] is always a valid adapter position, never NO_POSITION.
     */
    fun onItemClick(position: Int, view: View)
}
