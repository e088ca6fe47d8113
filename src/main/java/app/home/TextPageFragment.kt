/*
 * Shows one text card with copy, share, favorite and edit controls. bindViews takes the style name
 * from the arguments, gives each control a TextPageClickListener action (or, for the text, a
 * long-click listener), and then calls loadContent. loadContent shows the progress bar and runs a
 * SymbolTask whose name includes the style. copyContent passes the shown text to the host for
 * copying.
 */
package app.home

import com.rendanex.base2.R
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.emoji.SymbolTask
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.ui.binding.TextPageBinding

class TextPageFragment : BaseFragment<TextPageBinding, HomeHost>() {
    /**
     * Used when no "arg_style" argument is given, and forms part of the task name in loadContent.
     */
    @JvmField
    var fontName = "font0"

    override fun setupViews(container: ViewGroup?) {
        val v = layoutInflater.inflate(R.layout.fragment_text_page, container, false)
        val favoriteButton = v.findViewById<AppCompatImageButton>(R.id.favorite_button)
        val copyButton = v.findViewById<AppCompatImageButton>(R.id.copy_button)
        val shareButton = v.findViewById<AppCompatImageButton>(R.id.share_button)
        val editButton = v.findViewById<AppCompatImageView>(R.id.edit_button)
        val progressBar = v.findViewById<ProgressBar>(R.id.progress_bar)
        val contentText = v.findViewById<AppCompatTextView>(R.id.content_text)
        val titleText = v.findViewById<AppCompatTextView>(R.id.title_text)
        if (favoriteButton == null) throw NullPointerException(
            "Missing required view with ID: " + v.resources.getResourceName(R.id.favorite_button))
        if (copyButton == null) throw NullPointerException(
            "Missing required view with ID: " + v.resources.getResourceName(R.id.copy_button))
        if (shareButton == null) throw NullPointerException(
            "Missing required view with ID: " + v.resources.getResourceName(R.id.share_button))
        if (editButton == null) throw NullPointerException(
            "Missing required view with ID: " + v.resources.getResourceName(R.id.edit_button))
        if (progressBar == null) throw NullPointerException(
            "Missing required view with ID: " + v.resources.getResourceName(R.id.progress_bar))
        if (contentText == null) throw NullPointerException(
            "Missing required view with ID: " + v.resources.getResourceName(R.id.content_text))
        if (titleText == null) throw NullPointerException(
            "Missing required view with ID: " + v.resources.getResourceName(R.id.title_text))
        // The cast requires the layout root to be a CardView.
        binding = TextPageBinding((v as CardView),
            favoriteButton,
            copyButton,
            shareButton,
            editButton,
            progressBar,
            contentText,
            titleText,)
    }

    override fun bindViews(v: View) {
        // Replaces the default only when the argument is present and not null.
        arguments?.getString("arg_style")?.let {
            fontName = it
        }
        // Actions 0 to 3 map to copy, share, favorite toggle and keyboard request in
        // TextPageClickListener.
        binding!!.copyButton.setOnClickListener(TextPageClickListener(this, 0))
        binding!!.shareButton.setOnClickListener(TextPageClickListener(this, 1))
        binding!!.favoriteButton.setOnClickListener(TextPageClickListener(this, 2))
        binding!!.titleText.setOnClickListener(TextPageClickListener(this, 3))
        binding!!.contentText.setOnLongClickListener(TextPageLongClickListener(this, 0))
        loadContent()
    }

    fun copyContent() {
        Log.d("TextPage", "copyContent")
        // Copies whatever the content view shows at the moment of the call, and does nothing when
        // there is no host.
        val text = binding?.contentText?.text.toString()
        val a = host
        if (a != null) {
            (a as BaseActivity).copyText(text)
        }
    }

    fun loadContent() {
        Log.d("TextPage", "loadContent $fontName")
        // Returns before showing progress, so no task runs while detached from a host.
        if (host == null) return
        binding?.progressBar?.visibility = View.VISIBLE
        // With the default style the task name is "loadcontent_font0".
        runTask("loadcontent_$fontName", SymbolTask(6, this))
    }
}
