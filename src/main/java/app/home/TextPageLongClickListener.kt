package app.home

import android.view.View

/** A long press on the text page's result (kind 0) copies it. */
class TextPageLongClickListener(private val owner: TextPageFragment, private val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        owner.copyContent()
        // Returning true consumes the press, so no click follows.
        return true
    }
}
