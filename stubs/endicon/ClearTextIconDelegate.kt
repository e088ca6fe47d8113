// Stand-in for material ClearTextEndIconDelegate (package-private): shows or hides the clear-text end icon.
package endicon

import com.google.android.material.textfield.TextInputLayout

class ClearTextIconDelegate(private val layout: TextInputLayout) {
    fun setIconVisible(visible: Boolean) {
        layout.isEndIconVisible = visible
    }
}
