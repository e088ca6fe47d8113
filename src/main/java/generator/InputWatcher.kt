/*
 * Only afterTextChanged does any work; the other two callbacks are empty. The kind decides which
 * activity the watcher casts to, so a kind that does not match the activity throws
 * ClassCastException on the first edit.
 */
package generator

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import com.rendanex.base2.ui.gen.NameStylingActivity
import com.rendanex.base2.ui.home.HomeActivity

/** Kind 0: Name styling's name, restyled as it changes. Kind 1: Home's repeat count, which regenerates the text. */
class InputWatcher(private val activity: Activity, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (kind == 0) {
            (activity as NameStylingActivity).styleLoading = false
            activity.updateStyling()
        } else {
            val home = activity as HomeActivity
            // Empty or non-numeric text gives a repeat of 0: "" or "5a" become 0, while "12"
            // becomes 12.
            home.styleConfig.repeat = s.toString().toIntOrNull() ?: 0
            if (home.validateInput()) home.refreshContent()
        }
    }
}
