package app.ui.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Click listeners for the rows of a RecyclerView, kept as the list's tag. A tap on a row goes to
 * [onItemClickListener]; a tap on a child whose id is in [itemIds] goes to [childClickListener]
 * (or, if unset, [onItemClickListener]); a long press goes to [longClickListener].
 */
class ItemClickSupport private constructor(private val list: RecyclerView) :
    RecyclerView.OnChildAttachStateChangeListener {
    var onItemClickListener: ItemClickListener? = null
    var childClickListener: ItemClickListener? = null
    var longClickListener: ItemClickListener? = null
    /**
     * It is read as each row attaches, so rows already attached keep their earlier child
     * listeners.
     */
    var itemIds: IntArray? = null

    /**
     * Gives NO_POSITION when [v] is in no row or its row has no adapter position, as during
     * removal.
     */
    private fun position(v: View) = list.findContainingItemView(v)?.let { list.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION

    override fun onChildViewAttachedToWindow(row: View) {
        // A tap that resolves to NO_POSITION is dropped.
        row.setOnClickListener { v -> position(v).takeIf { it >= 0 }?.let { onItemClickListener?.onItemClick(it, v) } }
        itemIds?.forEach { id ->
            row.findViewById<View>(id)?.setOnClickListener { v ->
                position(v).takeIf { it >= 0 }?.let { (childClickListener ?: onItemClickListener)?.onItemClick(it, v) }
            }
        }
        // The press is consumed only when a listener is set and the position is valid; otherwise
        // it falls through.
        row.setOnLongClickListener { v -> longClickListener?.let { l -> position(v).takeIf { it >= 0 }?.let { l.onItemClick(it, v) } } != null }
    }

    /**
     * A detached row keeps its listeners, and they are set again when it attaches.
     */
    override fun onChildViewDetachedFromWindow(row: View) {}

    /**
     * The list's tag holds the helper, so a tag of another type is replaced.
     */
    companion object {
        /** The helper of [list], made and attached on first use. */
        @JvmStatic
        fun addTo(list: RecyclerView): ItemClickSupport = list.tag as? ItemClickSupport
            ?: ItemClickSupport(list).also { list.tag = it; list.addOnChildAttachStateChangeListener(it) }
    }
}
