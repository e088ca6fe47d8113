package app.presenter

import com.rendanex.base2.model.Favorite

/** What the favourite detail dialog (ItemActionDialog mode 0) asks of its owner. */
interface FavoritePresenter {
    /**
     * Each call gets the favourite the dialog shows.
     */
    fun onCopyItem(favorite: Favorite)
    fun onShareItem(favorite: Favorite)
    fun onDelete(favorite: Favorite)
}
