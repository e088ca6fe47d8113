/*
 * Serves StylingListFragment's row clicks and its naming result. A click shows a full-screen ad
 * and passes it a ClickDispatcher with the fragment, row index, view and code 4. A returned result
 * reruns load_styling.
 */
package app.styling

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.task.ClickDispatcher
import app.emoji.SymbolTask
import app.ui.recycler.ItemClickListener
import app.util.AppStatics

class StylingResultListener(
    val fragment: StylingListFragment):
    ItemClickListener, ActivityResultCallback<ActivityResult> {
    override fun onItemClick(i: Int, view: View) {
        // adManager is asserted non-null, so it must be set before any row is clicked.
        AppStatics.adManager!!.showFullScreenAd(fragment.requireActivity(),
            ClickDispatcher(fragment, i, view, 4))
    }

    override fun onActivityResult(result: ActivityResult) {
        fragment.runTaskOnce("load_styling", SymbolTask(2, fragment))
    }

}
