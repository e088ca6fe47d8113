package app.dalrorio

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SwitchableTextBinding

/** Cell holder of SymbolAdapter: it keeps the binding of its cell. */
class SymbolViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * The adapter sets this after creating the holder; reading it earlier throws.
     */
    lateinit var binding: SwitchableTextBinding
}
