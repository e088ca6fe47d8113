package app.dialog

import android.view.View
import app.home.AdDialog

/**
 * Kind 4: a button of the exit dialog; the dialog's dismiss listener acts on the id kept here.
 */
class DialogClickHandler(private val kind: Int, private val dialog: AdDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // The id is stored before dismiss, because the dismiss listener reads it.
        dialog.styleIndex = v.id
        dialog.dismiss()
    }
}
