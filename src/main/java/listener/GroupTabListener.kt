package listener

import android.view.View
import app.ui.recycler.ItemClickListener
import com.rendanex.base2.ui.textpic.TextPicActivity

/**
 * Tap on a text picture: copy it.
 */
class GroupTabListener(private val activity: TextPicActivity) : ItemClickListener {
    override fun onItemClick(position: Int, view: View) {
        activity.copyText(activity.items[position] as String)
    }
}
