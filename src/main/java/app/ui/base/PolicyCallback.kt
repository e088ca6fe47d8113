/*
 * Serves three roles for a BaseActivity. As an ad callback, it reads the stored privacy status and
 * starts ad provider init with an AD_SETUP FlowAction. As an activity result callback, it only
 * logs the result code, and as an insets listener it pads the root view.
 */
package app.ui.base

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.ads.AdCallback
import app.support.StringHelper

class PolicyCallback(private val activity: BaseActivity) :
    ActivityResultCallback<ActivityResult>,
    AdCallback, OnApplyWindowInsetsListener {

    override fun onLoaded() {
        val manager = activity.consentManager
        val consentInfo = manager!!.consentInfo

        // Reads infoUpdated under the consent info lock so that it is not seen mid-update.
        val infoUpdated = synchronized(consentInfo.lock) { consentInfo.infoUpdated }
        // 1 stands for an unknown status while the consent info is not updated yet
        val ready = if (infoUpdated) StringHelper.parsePrivacyStatus(consentInfo.storage.preferences.getString("privacy_options_requirement_status", "UNKNOWN")) else 1

        Log.d(activity.logTag, "setupPrivatePolicyAction: ${ready == 3}")
        // Init runs whatever the status is; the status only feeds the log line above.
        activity.adProvider!!.init(FlowAction(activity, FlowAction.AD_SETUP))
    }

    override fun onActivityResult(result: ActivityResult) {
        Log.d(activity.logTag, ":receiverUpgradeResult " + result.resultCode)
    }

    /**
     * Top padding follows the status bar and bottom padding the navigation bar, while side padding
     * stays; returning CONSUMED stops the insets reaching child views.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemWindow = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        val container = activity.binding.root
        container.setPadding(
            container.paddingLeft,
            statusBar.top,
            container.paddingRight,
            systemWindow.bottom
        )
        return WindowInsetsCompat.CONSUMED
    }
}
