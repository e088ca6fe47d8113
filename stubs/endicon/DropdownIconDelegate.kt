// Stand-in for material DropdownMenuEndIconDelegate (package-private): the dropdown field and its end-icon state.
package endicon

import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

class DropdownIconDelegate(private val layout: TextInputLayout, @JvmField val autoCompleteView: AutoCompleteTextView) {
    @JvmField var popupShowing = false

    fun setEndIconChecked(checked: Boolean) = layout.setEndIconActivated(checked)
}
