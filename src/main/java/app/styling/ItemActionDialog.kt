/*
 * Builds one dialog for three uses, and the constructor called fixes which one: mode 0 for a
 * favorite, mode 1 for a Styling with a StylingDialogListener, mode 2 for text with a
 * TextInputListener. The mode selects the binding inflated in setupDialog. In onDialogReady it
 * also selects the casts made on item and listener and the click listeners attached. The buttons
 * don't act on their own. Each gets a click listener that holds this dialog and an action number,
 * and that listener reaches item and listener through the dialog.
 */
package app.styling

import android.content.Context
import android.view.ViewGroup
import app.input.TextInputClickListener
import app.input.TextInputListener
import app.ui.base.BaseDialog
import app.ui.binding.ContentStylingDialogBinding
import app.ui.binding.InputBarBinding
import app.ui.binding.StylingDialogBinding
import com.rendanex.base2.model.Favorite
import com.rendanex.base2.model.Styling
import com.rendanex.base2.R

class ItemActionDialog: BaseDialog {

    /**
     * Set once by the constructor and never changed, so the binding type chosen in setupDialog
     * always matches the casts in onDialogReady.
     */
    val mode: Int
    /**
     * Untyped so that one field can hold a Favorite, a Styling or a String. Readers cast it to the
     * type the current mode expects, so a value of the wrong type fails with a ClassCastException
     * when the dialog is shown or clicked.
     */
    var item: Any? = null
    var listener: Any? = null

    /**
     * Sets neither item nor listener. Mode 0 casts item to Favorite and listener to
     * FavoritePresenter, so both must be assigned before the dialog is shown or clicked.
     */
    constructor(context: Context, theme: Int): super(context, theme) {
        mode = 0
    }

    constructor(context: Context, styling: Styling, listener: StylingDialogListener): super(
            context, R.style.item_dialog_theme) {
        mode = 1
        item = styling
        this.listener = listener
    }

    constructor(context: Context, content: String, listener: TextInputListener): super(
        context, R.style.item_dialog_theme) {
        mode = 2
        item = content
        this.listener = listener
    }

    override fun setupDialog() {
        when (mode) {
            0 -> binding = StylingDialogBinding.inflate(layoutInflater)
            1 -> binding = ContentStylingDialogBinding.inflate(layoutInflater)
            else -> binding = InputBarBinding.inflate(layoutInflater)
        }
    }

    override fun getLayoutSize(): IntArray {
        // Every mode fills the parent in both directions
        return when (mode) {
            0 -> intArrayOf(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            1 -> intArrayOf(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            else -> intArrayOf(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onDialogReady() {
        when (mode) {
            // Codes 0 to 4 match the branches of FavoriteDialogClickListener: copy, share, next
            // page, previous page, delete.
            0 -> {
                (requireBinding() as StylingDialogBinding).contentText.text = (item as Favorite).content
                (requireBinding() as StylingDialogBinding).copyButton.setOnClickListener(FavoriteDialogClickListener(this, 0))
                (requireBinding() as StylingDialogBinding).shareButton.setOnClickListener(FavoriteDialogClickListener(this, 1))
                (requireBinding() as StylingDialogBinding).moreButton.setOnClickListener(FavoriteDialogClickListener(this, 2))
                (requireBinding() as StylingDialogBinding).backButton.setOnClickListener(FavoriteDialogClickListener(this, 3))
                (requireBinding() as StylingDialogBinding).deleteButton.setOnClickListener(FavoriteDialogClickListener(this, 4))
            }
            1 -> {
                // Lets the listener adjust the three buttons before any click handlers are set. In
                // mode 1, StylingActionHandler hides the more button and gives the name button a
                // copy icon.
                listener.also {
                    val moreButton = (requireBinding() as ContentStylingDialogBinding).moreButton
                    val nameButton = (requireBinding() as ContentStylingDialogBinding).nameButton
                    val shareButton = (requireBinding() as ContentStylingDialogBinding).shareButton
                    (it as StylingDialogListener).styleButtons(
                            moreButton, nameButton, shareButton)
                }
                (requireBinding() as ContentStylingDialogBinding).contentText.text =
                        (item as Styling).styledTextWithFont()
                (requireBinding() as ContentStylingDialogBinding).nameButton.setOnClickListener(
                        StylingDialogClickListener(this, 0))
                (requireBinding() as ContentStylingDialogBinding).shareButton.setOnClickListener(
                        StylingDialogClickListener(this, 1))
                (requireBinding() as ContentStylingDialogBinding).moreButton.setOnClickListener(
                        StylingDialogClickListener(this, 2))
                (requireBinding() as ContentStylingDialogBinding).backButton.setOnClickListener(
                        StylingDialogClickListener(this, 3))
                (requireBinding() as ContentStylingDialogBinding).deleteButton.setOnClickListener(
                        StylingDialogClickListener(this, 4))
            }

            else -> {
                (requireBinding() as InputBarBinding).messageInput.setText(item as String)
                (requireBinding() as InputBarBinding).sendButton.setOnClickListener(TextInputClickListener(this, 0))
                (requireBinding() as InputBarBinding).attachButton.setOnClickListener(TextInputClickListener(this, 1))
            }
        }
    }
}
