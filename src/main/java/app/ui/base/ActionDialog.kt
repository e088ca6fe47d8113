/*
 * Shows an alert built from an AlertBuilder model. setupDialog inflates the layout and binds its
 * two buttons and two text views, then onDialogReady copies the model's texts and listeners onto
 * them, and onClick runs the matching model listener before dismissing. setupDialog must have
 * stored the binding before the later steps run, since each of them casts binding to
 * ActionDialogBinding, and model must be assigned before onDialogReady.
 */
package app.ui.base

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.alert.AlertBuilder
import app.ui.binding.ActionDialogBinding
import com.rendanex.base2.R

/**
 * The alert dialog.
 */
class ActionDialog(
    context: Context,
    themeResId: Int) : BaseDialog(context, themeResId) , View.OnClickListener {
    /**
     * Read by onDialogReady and onClick, and by the dismiss listener; reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var model: AlertBuilder

    /**
     * Builds each dialog view.
     */
    override fun setupDialog() {
        val root = layoutInflater.inflate(R.layout.dialog_action, null, false )
        // id always holds the view currently being looked up, so when a lookup returns null the
        // error names that first missing view, for example dialog_title when both buttons were
        // found.
        var id = R.id.btn_negative
        val negativeButton = ViewBindings.findChildViewById<Button>(root, R.id.btn_negative)
        if (negativeButton != null) {
            id = R.id.btn_positive
            val positiveButton = ViewBindings.findChildViewById<Button>(root, R.id.btn_positive)
            if (positiveButton != null) {
                id = R.id.dialog_title
                val titleView = ViewBindings.findChildViewById<TextView>(root, R.id.dialog_title)
                if (titleView != null) {
                    id = R.id.txt_title
                    val messageView = ViewBindings.findChildViewById<TextView>(root, R.id.txt_title)
                    if (messageView != null) {
                        // Assumes the layout root is a LinearLayout; any other root type fails
                        // this cast.
                        binding = ActionDialogBinding(root as LinearLayout, negativeButton, positiveButton, titleView, messageView)
                        return
                    }
                }
            }
        }
        val missingId = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    /**
     * Custom setting of each dialog view.
     */
    override fun onDialogReady() {
        val model = this.model
        // The back press cancels the dialog, but a touch outside it does not.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        (binding as ActionDialogBinding).messageView.apply { text = model.message; visibility = if (model.message == null) View.GONE else View.VISIBLE }
        // Message, title and negative button are shown only when the model provides text for them,
        // and the positive button falls back to the system OK label.
        if (model.title == null) {
            (binding as ActionDialogBinding).titleView.visibility = View.GONE
        } else {
            (binding as ActionDialogBinding).titleView.visibility = View.VISIBLE
            (binding as ActionDialogBinding).titleView.text = model.title as String?
        }
        (binding as ActionDialogBinding).positiveButton.text =
            (model.positiveText as String?) ?: context.getString(android.R.string.ok)
        if (model.negativeText == null) {
            (binding as ActionDialogBinding).negativeButton.visibility = View.GONE
        } else {
            (binding as ActionDialogBinding).negativeButton.visibility = View.VISIBLE
            (binding as ActionDialogBinding).negativeButton.text = model.negativeText as String?
        }
        (binding as ActionDialogBinding).positiveButton.setOnClickListener(this)
        (binding as ActionDialogBinding).negativeButton.setOnClickListener(this)
        // Kind 0 selects the ActionDialog branch of DismissListener.
        setOnDismissListener(DismissListener(this, 0))
    }

    /**
     * Clicks on any other view skip both listeners but still dismiss the dialog.
     */
    override fun onClick(view: View) {
        val id = view.id
        val model = this.model
        if (id == R.id.btn_negative) {
            val clickListener = model.negativeListener
            if (clickListener != null) {
                clickListener.onClick(view)
            }
        } else if (id == R.id.btn_positive) {
            val clickListener = model.positiveListener as ButtonClickListener?
            if (clickListener != null) {
                clickListener.onClick(view)
            }
        }
        // Runs after the model listener returns, so the dismiss listener fires only once the click
        // has been handled.
        dismiss()
    }
}
