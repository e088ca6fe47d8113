package app.symbol

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SwitchableLayoutBinding

/** List-row holder of PickerAdapter: it keeps the binding of its row. */
class SymbolHolder(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Must be set before it is read, or the lateinit access throws.
     */
    lateinit var binding: SwitchableLayoutBinding
}
