package app.lang

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LanguageRowBinding

/** List-row holder of PickerAdapter: it keeps the binding of its row. */
class LangHolder(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * The adapter sets this after creating the holder; reading it earlier throws.
     */
    lateinit var binding: LanguageRowBinding
}
