package listeners

import android.view.View
import com.rendanex.base2.ui.gen.NameStylingActivity

/** Kind 2: Name styling's name field; taking the focus makes it the target of the symbol picker, which opens. */
class FocusListener(private val kind: Int, private val activity: NameStylingActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Only gaining focus opens the picker; losing focus changes nothing.
        if (hasFocus) activity.showPicker(null)
    }
}
