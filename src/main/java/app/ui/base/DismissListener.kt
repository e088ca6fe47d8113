/*
 * Reacts to a dialog closing according to kind. Kind 0 means an ActionDialog, whose model is only
 * read. Any other value treats the host as an AdDialog and acts on its styleIndex through the
 * HomeActivity taken from its callbacks.
 */
package app.ui.base

import android.content.DialogInterface
import android.content.Intent
import app.home.AdDialog
import app.home.HomeResultCallback
import com.rendanex.base2.ui.home.HomeActivity
import com.rendanex.base2.ui.rate.RateActivity
import com.rendanex.base2.R

class DismissListener(private val host: BaseDialog, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        when (kind) {
            0 -> {
                // the action dialog needs nothing on dismiss beyond its model being set
                (host as ActionDialog).model
            }
            else -> {
                val adDialog = host as AdDialog
                val callbacks = adDialog.callbacks
                val styleIndex = adDialog.styleIndex
                val activity = callbacks!!.activity as HomeActivity
                // A styleIndex of 0 or the cancel button calls loadAd(2, -1, ...), the exit button
                // finishes the activity, and the rate button opens RateActivity in a cleared task;
                // any other value does nothing.
                if (styleIndex == 0 || styleIndex == R.id.btn_cancel) {
                    val adManager = activity.adProvider
                    adManager!!.loadAd(2, -1, HomeResultCallback(0))
                } else if (styleIndex == R.id.btn_exit) {
                    activity.finish()
                } else if (styleIndex == R.id.btn_rate) {
                    val intent = Intent(activity, RateActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(intent)
                }
            }
        }
    }

}
