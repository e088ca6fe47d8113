package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Gaps of [spacing] px: mode 0 between the rows of a vertical list, mode 1 around every item of a grid. */
class SpacingDecoration(private val spacing: Int, private val mode: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (mode == 0) {
            // There is no gap above the first row, nor above a row at NO_POSITION (-1).
            if (parent.getChildAdapterPosition(view) > 0) outRect.top = spacing
        } else {
            // A spacing of 10 gives 5 on each side: 10 between items and 5 at the edges. A spacing
            // of 9 gives 4.
            val half = spacing / 2
            outRect.set(half, half, half, half)
        }
    }
}
