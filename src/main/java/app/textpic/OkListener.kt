package app.textpic

import android.view.View
import app.emoji.SymbolTask
import app.ui.base.ButtonClickListener
import com.rendanex.base2.ui.textpic.TextPicActivity

/**
 * OK on the "text art updated" prompt: load the text art list again.
 */
class OkListener(private val activity: TextPicActivity) : ButtonClickListener {
    override fun onClick(view: View) {
        // SymbolTask kind 11 is the text art load that this prompt asks for.
        activity.runTask("load_text_art", SymbolTask(11, activity))
    }
}
