// Stand-in for viewpager2 FragmentViewHolder (its container getter is package-private).
package app.lifecycle

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

open class ActivityHandle(container: FrameLayout) : RecyclerView.ViewHolder(container) {
    val view: FrameLayout
        get() = itemView as FrameLayout
}
