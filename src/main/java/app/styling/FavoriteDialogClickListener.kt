/*
 * Handles clicks in the favorite dialog by the action code fixed at construction. Copy, share and
 * delete first dismiss the dialog, then pass its item to the listener, cast to FavoritePresenter.
 * Codes 2 and 3 only page the view switcher forward or back and keep the dialog open.
 */
package app.styling

import android.view.View
import app.presenter.FavoritePresenter
import app.ui.binding.StylingDialogBinding
import com.rendanex.base2.model.Favorite

class FavoriteDialogClickListener(
        val dialog: ItemActionDialog,
        val action: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                dialog.apply {
                    dismiss()
                    (listener as FavoritePresenter).onCopyItem(item as Favorite)
                }
            }
            1 -> {
                dialog.apply {
                    dismiss()
                    (listener as FavoritePresenter).onShareItem(item as Favorite)
                }
            }

            2 -> (dialog.requireBinding() as StylingDialogBinding).switcher.showNext()
            3 -> (dialog.requireBinding() as StylingDialogBinding).switcher.showPrevious()

            else -> {
                dialog.apply {
                    dismiss()
                    (listener as FavoritePresenter).onDelete(item as Favorite)
                }
            }
        }
    }
}
