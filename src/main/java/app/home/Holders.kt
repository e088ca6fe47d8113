package app.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SwitchableLayoutBinding
import app.ui.binding.SwitchableTextBinding

/** List-row holders of PickerAdapter: each keeps the binding of its row. */
class FontHolder(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Set by the adapter after the holder is created; reading it earlier throws.
     */
    lateinit var binding: SwitchableTextBinding
}

class NumberedFontHolder(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Same rule: set by the adapter before use.
     */
    lateinit var binding: SwitchableTextBinding
}

class StylingPreviewHolder(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Same rule: set by the adapter before use.
     */
    lateinit var binding: SwitchableLayoutBinding
}
