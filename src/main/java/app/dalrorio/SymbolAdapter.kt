/*
 * Fills a grid with one text cell per Symbol, setting each cell's text from sym and its height
 * from columnWidth.
 */
package app.dalrorio

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.rendanex.base2.R
import app.ui.base.BaseInflaterAdapter
import app.ui.binding.SwitchableTextBinding
import com.rendanex.base2.model.Symbol

class SymbolAdapter(context: Context) : BaseInflaterAdapter<SymbolViewHolder>(context) {
    /**
     * The owning page shares this list by reference; reading the count before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var symbols: ArrayList<Symbol>
    var columnWidth = 0

    override fun getItemCount(): Int = symbols.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymbolViewHolder {
        val view = inflater.inflate(R.layout.item_categories, parent, false)
            ?: throw NullPointerException("rootView")
        val v = view as AppCompatTextView
        val binding = SwitchableTextBinding(v, v, 2)
        val vh = SymbolViewHolder(v)
        vh.binding = binding
        // columnWidth must be set before the first holder is created, because cells made while it
        // is 0 get zero height.
        v.layoutParams.height = columnWidth
        return vh
    }

    override fun onBindViewHolder(vh: SymbolViewHolder, position: Int) {
        val item = symbols[position]
        vh.binding.secondText.setText(item.sym)
    }
}
