package app.dalrorio

import android.view.View
import com.rendanex.base2.model.Symbol

/** The screen that hosts the symbol picker (Home, Name styling). */
interface PickerListener {
    /** Which group to show when the picker opens, or null for the last one used. */
    fun option(): PickerOption?
    fun onPickerHidden(hidden: Boolean)
    /** Put [symbol] into the text being edited. */
    fun onSymbolSelected(symbol: Symbol)
    /** Delete one character before the caret, or [all] the text. */
    fun onDelete(all: Boolean)
    /** Fly the favourite icon from [view] to its target. */
    fun startAminFavoriteSym(view: View)
}
