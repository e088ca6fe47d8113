package app.ui.alert

import android.content.Context
import app.ui.base.ButtonClickListener

/**
 * What an ActionDialog shows: texts (null hides the view) and the button listeners.
 */
class AlertBuilder(val context: Context) {
    /**
     * Every field starts null, so an untouched builder shows no texts.
     */
    var title: CharSequence? = null
    var message: CharSequence? = null
    var positiveText: CharSequence? = null
    var negativeText: CharSequence? = null
    var positiveListener: ButtonClickListener? = null
    var negativeListener: ButtonClickListener? = null
}
