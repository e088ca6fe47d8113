package generator

import android.view.View
import app.task.ClickDispatcher
import app.ui.recycler.ItemClickListener
import com.rendanex.base2.ui.gen.NameStylingActivity

/** Taps in Name styling's list (rows, their buttons, "more"): handled by ClickDispatcher kind 5. */
class StylingClickListener(private val activity: NameStylingActivity) : ItemClickListener {
    /**
     * Dispatches at once through onShowFinished; position and view tell kind 5 which row and which
     * button was tapped.
     */
    override fun onItemClick(position: Int, view: View) = ClickDispatcher(activity, position, view, 5).onShowFinished()
}
