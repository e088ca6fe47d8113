package app.ui.base

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView


/**
 * Spacing for a two-column grid; items in the first row get no top gap.
 */
class GridSpacingDecoration : RecyclerView.ItemDecoration() {

    var spacing = 0
    private var isLeftColumn = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val numColumns = 2 // Your grid span count (2 columns)
        // edgeGap is half the width minus one column width, e.g. width 1000, spacing 20: 500 - 490 =
        // 10.
        val edgeGap = (parent.width / 2 - ((parent.width - spacing * (numColumns - 1)) / numColumns))
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition < numColumns) {
            outRect.top = 0
        } else {
            outRect.top = spacing
        }
        // Even positions form the left column, with edgeGap on the right edge.
        if (itemPosition % 2 == 0) {
            // Left column
            outRect.left = 0
            outRect.right = edgeGap
            isLeftColumn = true
        } else {
            // Odd positions with an even successor form the right column, with edgeGap on the left
            // edge.
            if ((itemPosition + 1) % 2 == 0) {
                isLeftColumn = false
                outRect.right = 0
                outRect.left = edgeGap
            } else {
                if (isLeftColumn) {
                    isLeftColumn = false
                    outRect.left = spacing - edgeGap
                    if ((itemPosition + 2) % 2 == 0) {
                        outRect.right = spacing - edgeGap
                    } else {
                        outRect.right = spacing / 2
                    }
                } else {
                    if ((itemPosition + 2) % 2 == 0) {
                        isLeftColumn = false
                        outRect.left = spacing / 2
                        outRect.right = spacing - edgeGap
                    } else {
                        isLeftColumn = false
                        outRect.right = spacing / 2
                        outRect.left = spacing / 2
                    }
                }
            }
        }
        outRect.bottom = 0
    }
}
