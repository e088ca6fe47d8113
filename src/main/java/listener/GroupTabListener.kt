package listener

import android.view.View
import app.styling.ItemActionDialog
import app.styling.StylingActionHandler
import app.ui.recycler.ItemClickListener
import com.rendanex.base2.model.Styling
import com.rendanex.base2.ui.textpic.TextPicActivity

/**
 * Tap on a text picture: its detail, to copy or share it (as the emoji and kaomoji details).
 */
class GroupTabListener(private val activity: TextPicActivity) : ItemClickListener {
    override fun onItemClick(position: Int, view: View) {
        // Items are cast to String, so the list must hold plain strings or this throws
        // ClassCastException.
        val art = activity.items[position] as String
        // The art serves as both plain and styled content because it has no font.
        ItemActionDialog(activity, Styling(content = art, contentWithFont = art), StylingActionHandler(1, activity)).apply { create(); show() }
    }
}
