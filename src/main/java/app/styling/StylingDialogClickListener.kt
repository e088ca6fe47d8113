/*
 * Routes clicks in the Styling dialog by action code. Code 0 dismisses the dialog and calls
 * onNameRequested with its Styling, code 1 calls onSelect, and any code outside 0 to 3 calls
 * onDelete. Code 3 only pages the switcher back. Code 2 either pages forward or hands the click to
 * onActionClick.
 */
package app.styling

import android.view.View
import app.ui.binding.ContentStylingDialogBinding
import com.rendanex.base2.model.Styling

class StylingDialogClickListener(
    val dialog: ItemActionDialog,
    val action: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                dialog.apply {
                    dismiss()
                    (listener as StylingDialogListener).onNameRequested(item as Styling)
                }
            }
            1 -> {
                dialog.apply {
                    dismiss()
                    (listener as StylingDialogListener).onSelect(item as Styling)
                }
            }
            2 -> {
                // An untagged button flips the switcher; a tagged one runs its action
                if (view.tag == null) (dialog.requireBinding() as ContentStylingDialogBinding).switcher.showNext()
                else {
                    // A button tagged favorite leaves the dialog open. Any other tagged button
                    // closes it before the listener's onActionClick receives the item and the
                    // clicked view.
                    if (view.tag != "favorite") dialog.dismiss()
                    (dialog.listener as StylingDialogListener).onActionClick(dialog.item as Styling, view)
                }
            }
            3 -> (dialog.requireBinding() as ContentStylingDialogBinding).switcher.showPrevious()

            else -> {
                dialog.apply {
                    dismiss()
                    (listener as StylingDialogListener).onDelete(item as Styling)
                }
            }
        }
    }
}
