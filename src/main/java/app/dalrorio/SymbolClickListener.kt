package app.dalrorio

import android.view.View
import app.ui.recycler.ItemClickListener
import com.rendanex.base2.model.FavoriteSymbol

/**
 * A tapped symbol goes to the picker's host. Outside the favourites page (group 0) it is also kept
 * as a favourite symbol, shown by the favourite icon flying from the cell.
 */
class SymbolClickListener(private val page: SymbolPage) : ItemClickListener {
    override fun onItemClick(position: Int, view: View) {
        val symbol = page.symbols[position]
        // The host gets the symbol first, on every page.
        page.listener?.onSymbolSelected(symbol)
        // The favourites page is skipped, so its symbols are not saved again.
        if (page.group == 0) return
        FavoriteSymbol(symbol.sym).save()
        page.listener?.startAminFavoriteSym(view)
    }
}
