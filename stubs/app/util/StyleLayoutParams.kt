// Stand-in for RecyclerView.LayoutParams with its decoration insets (mDecorInsets is package-private).
package app.util

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

class StyleLayoutParams(width: Int, height: Int) : RecyclerView.LayoutParams(width, height) {
    @JvmField val decorInsets = Rect()
}
