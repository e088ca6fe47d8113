package app.ui.base

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import databinding.LoadingDialogBinding

/**
 * A spinner with an optional message line (hidden until a caller sets it); back does not close it.
 */
class LoadingDialog(context: Context, themeRes: Int) : Dialog(context, themeRes) {
    /**
     * The views are built in code, so nothing is inflated.
     */
    val binding = LoadingDialogBinding(LinearLayout(context), TextView(context))

    init {
        binding.rootView.gravity = Gravity.CENTER
        binding.rootView.addView(ProgressBar(context))
        binding.rootView.addView(binding.messageText)
        // The message stays hidden until a caller sets its text and shows it.
        binding.messageText.visibility = View.GONE
        setContentView(binding.root)
        // Neither back nor an outside tap can close it; the owner must dismiss it.
        setCancelable(false)
    }
}
