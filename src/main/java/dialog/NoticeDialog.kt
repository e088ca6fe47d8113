package dialog

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.base.BaseDialog
import app.ui.binding.TextLayoutBinding
import com.rendanex.base2.R

/** The notice Home shows once when asked to: its text and an OK button that closes it. */
class NoticeDialog(context: Context, theme: Int) : BaseDialog(context, theme) {
    override fun setupDialog() {
        binding = TextLayoutBinding(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 48, 48, 48) },
            TextView(context).apply { setText(R.string.notice) })
    }

    override fun onDialogReady() {
        val b = requireBinding() as TextLayoutBinding
        b.rootView.addView(b.messageText)
        b.rootView.addView(Button(context).apply { setText(android.R.string.ok); setOnClickListener { dismiss() } })
    }
}
