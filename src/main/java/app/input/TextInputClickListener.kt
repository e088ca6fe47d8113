package app.input

import android.view.View
import app.styling.ItemActionDialog
import app.ui.binding.InputBarBinding

/** Buttons of the text-input dialog: kind 0 (send) hands the typed text to the owner and closes; kind 1 (attach) has nothing to attach. */
class TextInputClickListener(private val dialog: ItemActionDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only send acts; attach returns and the dialog stays open.
        if (kind != 0) return
        (dialog.listener as TextInputListener).onTextEntered((dialog.requireBinding() as InputBarBinding).messageInput.text.toString())
        // Dismissed only after the text is read from the binding.
        dialog.dismiss()
    }
}
