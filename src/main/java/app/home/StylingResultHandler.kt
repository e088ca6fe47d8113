/*
 * Handles results and list clicks for StylingListFragment, with the constructor's mode choosing
 * the result path. In mode 1, a styling decoded from the returned intent opens an
 * ItemActionDialog. In any other mode, an OK result shows a saved prompt with OK and Cancel, and
 * other results go to StylingListFragment.showAdIfReady. Item clicks show a full-screen ad, with a
 * kind 6 ClickDispatcher holding the position and view as its callback.
 */
package app.home

import android.app.Activity
import android.view.View
import app.ui.recycler.ItemClickListener
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.styling.DialogPresenter
import app.styling.ItemActionDialog
import app.task.ClickDispatcher
import app.ui.alert.AlertBuilder
import app.ui.base.ActionDialog
import app.util.NegativeClickListener
import app.util.AppStatics
import com.rendanex.base2.R

class StylingResultHandler(val dialogHost: StylingListFragment, val mode: Int) : ItemClickListener,
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            MODE_EXTRACT -> {
                // Mode 1 ignores the result code: any intent carrying a decodable styling opens
                // the dialog, and a missing intent or styling ends quietly.
                val intent = result.data ?: return

                val styling = AppStatics.stylingOf(intent) ?: return

                ItemActionDialog(
                    dialogHost.requireContext(),
                    styling,
                    HomeStyleDelegate(dialogHost)
                ).let {
                    it.create()
                    it.show()
                }
            }
            else -> {
                // When the fragment's binding is null the result is dropped, and no ad is shown.
                dialogHost.binding?.let {
                    if (result.resultCode == Activity.RESULT_OK) {
                        val context = dialogHost.requireContext()

                        AlertBuilder(context).apply {
                            message = context.getString(R.string.prompt_styling_saved)
                            positiveListener = DialogPresenter(7, dialogHost)
                            positiveText = context.getString(android.R.string.ok)
                            negativeListener = NegativeClickListener(dialogHost)
                            negativeText = context.getString(android.R.string.cancel)
                        }.let {
                            ActionDialog(context, R.style.alert_dialog_theme).apply {
                                model = it
                            }.let {
                                it.show()
                            }
                        }
                    } else {
                        StylingListFragment.showAdIfReady()
                    }
                }
            }
        }
    }

    override fun onItemClick(position: Int, view: View) {
        // adManager must be set; a null value throws before the click is handled.
        val ad = AppStatics.adManager!!

        ad.showFullScreenAd(dialogHost.requireActivity(), ClickDispatcher(dialogHost, position, view, 6))

    }

    companion object {

        private const val MODE_EXTRACT    = 1

    }
}
