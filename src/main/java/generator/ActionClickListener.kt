package generator

import android.app.Activity
import android.content.Intent
import android.view.View
import app.dalrorio.PickerOption
import com.rendanex.base2.ui.gen.NameStylingActivity
import com.rendanex.base2.R

/**
 * Name styling's controls: kind 0 a label (left / mid / right: it takes the picked symbols, and the
 * picker offers that side's pieces), 1 the name field, 2 the action text (return the styling), 3 back.
 */
class ActionClickListener(private val activity: NameStylingActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Any label id other than left or mid counts as right.
                activity.dalroRio = PickerOption(1, when (v.id) { R.id.label_left -> "LEFT"; R.id.label_mid -> "MID"; else -> "RIGHT" })
                activity.showPicker(v)
            }
            1 -> {
                // Clearing the option leaves no label side chosen for the picker.
                activity.dalroRio = null
                v.requestFocus()
                // Passing null means no label anchors the picker.
                activity.showPicker(null)
            }
            2 -> {
                // The caller reads this back with AppStatics.stylingOf.
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("arg_styling", activity.styling))
                activity.finish()
            }
            else -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
