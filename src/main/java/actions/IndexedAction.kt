/*
 * Handles the favourite detail dialog's actions on a saved text. Copy and share go to the host
 * activity when the fragment has one. Delete removes the database row first, then the list item
 * and its adapter row.
 */
package actions

import android.view.View
import app.presenter.FavoritePresenter
import app.styling.FavoriteListFragment
import app.ui.base.BaseActivity
import orm.ContentDb
import com.rendanex.base2.model.Favorite

/** Kind 26: the favourite detail dialog of the saved-texts list: copy, share, or delete the text. */
class IndexedAction(private val kind: Int, private val fragment: FavoriteListFragment) : FavoritePresenter {
    override fun onCopyItem(favorite: Favorite) {
        (fragment.host as BaseActivity?)?.copyText(favorite.content)
    }

    override fun onShareItem(favorite: Favorite) {
        (fragment.host as BaseActivity?)?.shareText(favorite.content)
    }

    override fun onDelete(favorite: Favorite) {
        ContentDb.instance!!.reader!!.database!!.execSQL("DELETE FROM favorite where id=?", arrayOf<Any?>(favorite.id))
        val i = fragment.favorites.indexOf(favorite)
        // An item not in the list still has its row deleted; only the list and adapter update is
        // skipped.
        if (i < 0) return
        fragment.favorites.removeAt(i)
        fragment.binding?.apply {
            itemList.adapter?.notifyItemRemoved(i)
            headerText.visibility = if (fragment.favorites.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
