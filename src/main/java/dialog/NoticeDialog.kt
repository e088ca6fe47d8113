package dialog

import android.content.Context
import android.widget.LinearLayout
import app.ui.base.BaseDialog
import app.ui.binding.TextLayoutBinding
import com.rendanex.base2.R

/** The notice Home shows when asked to (dialog_notice): its text and an OK button that closes it. */
class NoticeDialog(context: Context, theme: Int) : BaseDialog(context, theme) {
    override fun setupDialog() {
        val root = layoutInflater.inflate(R.layout.dialog_notice, null, false)
        // The root of dialog_notice must be a LinearLayout, or the cast fails.
        binding = TextLayoutBinding(root as LinearLayout, root.findViewById(R.id.txt_title))
        // OK only dismisses the dialog, and no result is reported.
        root.findViewById<android.view.View>(R.id.btn_positive).setOnClickListener { dismiss() }
    }

    /**
     * There is nothing to set up after the views exist.
     */
    override fun onDialogReady() {}
}
