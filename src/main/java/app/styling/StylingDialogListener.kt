package app.styling

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import com.rendanex.base2.model.Styling

/**
 * What the styling detail dialog (ItemActionDialog mode 1) asks of its owner: the first button
 * ("name"), share, delete, and a tagged "more" button; styleButtons may restyle the buttons first.
 */
interface StylingDialogListener {
    /**
     * The default does nothing, so the buttons keep their layout styling.
     */
    fun styleButtons(more: AppCompatImageButton, name: AppCompatImageButton, share: AppCompatImageButton) {}
    fun onNameRequested(styling: Styling)
    fun onSelect(styling: Styling)
    /**
     * The default ignores the tap.
     */
    fun onActionClick(styling: Styling, view: View) {}
    fun onDelete(styling: Styling)
}
