/*
 * Builds a page's symbol list off the main thread and hands it back to the page. doInBackground
 * picks a source from the group number passed as the task argument, and onResult copies the result
 * into the page's shared symbols list and refreshes its grid. Group 0 reads saved favourites,
 * group 1 collects styling characters, and every other group reads rows of a CSV table.
 */
package app.dalrorio

import android.util.Log
import app.ui.base.BaseTask
import com.rendanex.base2.model.DBVersion
import com.rendanex.base2.model.FavoriteSymbol
import com.rendanex.base2.model.Symbol
import db.Model
import java.io.IOException

class SymbolLoader(
    val page: SymbolPage, val subGroup: String?, mode: Int
) : BaseTask(mode) {

    override fun doInBackground(mode: Any?): Any {
        val database = page.database!!
        val group = mode as Int
        val subGroup = subGroup
        Log.d("SymbolLoader", "symbols ${group}_$subGroup")
        if (group == 0) {
            val fav = ArrayList<Symbol>()
            val faves = Model.listAll(FavoriteSymbol::class.java, "ID DESC")!!
            for (favorite in faves) {
                fav.add(Symbol(0, favorite.sym))
            }
            return fav
        } else if (group == 1) {
            val temp = ArrayList<Symbol>()
            val symbols = database.loadStylingList()
            // RIGHT and MID keep only that side; any other subGroup, null included, takes the
            // left, right and mid of each entry in that order.
            if (subGroup == "RIGHT") {
                for (s in symbols) {
                    if (s.right.isNotEmpty()) {
                        temp.add(Symbol(1, s.right))
                    }
                }
            } else if (subGroup == "MID") {
                for (s in symbols) {
                    if (s.mid.isNotEmpty()) {
                        temp.add(Symbol(1, s.mid))
                    }
                }
            } else {
                for (s in symbols) {
                    if (s.left.isNotEmpty()) {
                        temp.add(Symbol(1, s.left))
                    }
                    if (s.right.isNotEmpty()) {
                        temp.add(Symbol(1, s.right))
                    }
                    if (s.mid.isNotEmpty()) {
                        temp.add(Symbol(1, s.mid))
                    }
                }
            }
            val occurred = HashSet<String>()
            // HashSet.add returns false for a repeat, so only first occurrences survive, in order:
            // ["<", ">", "<"] becomes ["<", ">"].
            val uniqueTemp = temp.filter { occurred.add(it.sym) }
            return ArrayList(uniqueTemp)
        }
        try {
            val customFile = database.getContentFile(DBVersion.TYPE_SYMBOL, database.dbVersion.symbolVer)
            // The versioned content file is used only when it exists and is non-empty; otherwise
            // the bundled databases/symbol.csv is read.
            val rows = if (customFile.exists() && customFile.length() > 0) {
                database.openCsvReader(customFile.path)
            } else {
                database.openCsvReader("databases/symbol.csv")
            }
            var result = ArrayList<Symbol>()
            // use closes the reader after readAll. Column 0 holds the group number and column 1
            // the symbol. A non-numeric group cell throws NumberFormatException, which the
            // IOException handler does not catch.
            rows?.use { it.readAll() }?.forEach { row ->
                val sub = row[0].toInt()
                if (group == sub) {
                    result.add(Symbol().apply {
                        groupType = sub
                        sym = row[1]
                    })
                }
            }
            return result
        } catch (e: IOException) {
            Log.e("SymbolLoader", "symbols", e)
        }
        return ArrayList<Symbol>()
    }

    override fun onResult(o: Any?) {
        val list = o as List<Symbol>?
        if (page.binding == null || list == null) {
            return
        }
        // Clearing and refilling in place keeps the same ArrayList the adapter holds, so
        // notifyDataSetChanged sees the new items.
        page.symbols.clear()
        page.symbols.addAll(list)
        page.binding?.itemList?.adapter?.notifyDataSetChanged()
        page.binding!!.itemList.startLayoutAnimation()
    }

}
