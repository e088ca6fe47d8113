package app.styling

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SwitchableCardBinding

/** List-row holders of PickerAdapter: each keeps the binding of its row. */
class FavoriteHolder(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Set by the adapter after inflating; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SwitchableCardBinding
}

class StylingHolder(v: View) : RecyclerView.ViewHolder(v) {
    lateinit var binding: SwitchableCardBinding
}
