/*
 * Receives two callbacks during the welcome flow. When an ad has loaded, it initializes the ad
 * provider with a flow action. When the language settings screen returns, RESULT_OK restarts the
 * app. Other results let the user retry twice, starting from zero attempts, by showing the action
 * button. After that the flow moves on to a timeout or the home screen, depending on the settings.
 */
package app.welcome

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ads.AdCallback
import app.settings.AppSettings
import app.ui.base.FlowAction
import app.ui.binding.LoadingStateBinding
import com.rendanex.base2.ui.splash.WelcomeActivity

class WelcomeCallback(val activity: WelcomeActivity) : AdCallback, ActivityResultCallback<ActivityResult> {

    override fun onLoaded() {
        activity.adProvider!!
            .init(FlowAction(activity, 2))
    }

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.restartApp()
        } else {
            activity.run {
                // With attempts starting at 0, the first two non-OK results count up and swap the
                // spinner for the button. The third takes the else branch.
                if (attempts < 2) {
                    attempts++
                    activity.getBinding<LoadingStateBinding>().progressBar.visibility = View.GONE
                    activity.getBinding<LoadingStateBinding>().actionButton.visibility = View.VISIBLE
                } else {
                    // Waits on the timeout when the setting is enabled, and otherwise skips
                    // straight home.
                    if (AppSettings.getInstance().isEnabled()) {
                        activity.startTimeout()
                    } else {
                        activity.openHome()
                    }
                }
            }
        }
    }

}
