/*
 * Acts on the result of an ad load during the welcome flow, with the behaviour chosen by `kind`.
 * For kind 0, failure, timeout and an already-loaded ad all cancel the welcome timeout and open
 * the language settings. They use one launcher kept on the activity, and its result goes to
 * WelcomeCallback. For any other kind, failure and timeout go straight home, while an existing ad
 * is shown full screen before continuing.
 */
package app.welcome

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.ads.LoadCallback
import app.util.ActionHandler
import com.rendanex.base2.ui.lang.LanguageSettingActivity
import com.rendanex.base2.ui.splash.WelcomeActivity

class WelcomeAction(val activity: WelcomeActivity, action: Int): LoadCallback {

    // 0: open the language settings, otherwise: continue past the welcome screen
    val kind = action

    override fun onFail() {
        when(kind) {
            0 -> {
                // For kind 0 the timeout is cancelled even when the activity is finishing; the
                // other branch cancels it only when the activity is not finishing.
                WelcomeActivity.cancelTimeOut(activity)
                if (!activity.isFinishing) {
                    // The launcher is registered once and then reused. AndroidX requires
                    // `registerForActivityResult` to happen before the activity reaches STARTED,
                    // or it throws.
                    if (activity.permissionLauncher == null) {
                        activity.permissionLauncher = activity.registerForActivityResult(StartActivityForResult(), WelcomeCallback(activity))
                    }
                    activity.permissionLauncher?.launch(
                        Intent(
                            activity,
                            LanguageSettingActivity::class.java
                        )
                    )
                }
            }
            else -> {
                if (!activity.isFinishing) {
                    WelcomeActivity.cancelTimeOut(activity)
                    activity.openHome()
                }
            }
        }
    }

    /**
     * A timeout follows exactly the same path as a failed load.
     */
    override fun onTimeout() = onFail()

    override fun onExists() {
        when(kind) {
            0 -> {
                WelcomeActivity.cancelTimeOut(activity)
                if (!activity.isFinishing) {
                    if (activity.permissionLauncher == null) {
                        activity.permissionLauncher = activity.registerForActivityResult(StartActivityForResult(), WelcomeCallback(activity))
                    }
                    activity.permissionLauncher?.launch(
                        Intent(
                            activity,
                            LanguageSettingActivity::class.java
                        )
                    )
                }
            }
            else -> {
                if (!activity.isFinishing) {
                    WelcomeActivity.cancelTimeOut(activity)
                    // Assumes `adProvider` was set; a null provider throws here.
                    activity.adProvider!!.showFullScreenAd(activity, ActionHandler(5, activity))
                }
            }
        }
    }
}
