/*
 * Runs as a callback once ad setup finishes and picks its follow-up by mode. Mode 0 preloads ads
 * and refreshes banners. Mode 1 preloads only if consent allows ad requests and also tells every
 * BaseFragment to update. Any other mode continues the welcome screen flow.
 */
package app.ui.base

import android.content.SharedPreferences
import android.os.Handler
import session.SessionPrefs
import app.privacy.PrivacyState
import app.welcome.WelcomeAction
import welcome.WelcomeTimeout
import com.rendanex.base2.ui.splash.WelcomeActivity

class FlowAction(private val activity: BaseActivity, private val mode: Int) :
    (Boolean) -> Unit {

    override fun invoke(ready: Boolean) {
        when (mode) {
            SETUP_HOME -> {
                activity.adProvider!!.preload(true)
                activity.updateAdBanners()
            }
            AD_SETUP -> {
                val manager = activity.adProvider

                val consentManager = activity.consentManager
                val consentInfo = consentManager!!.consentInfo

                manager!!.preload(consentInfo.canRequestAds())
                activity.updateAdBanners()
                val stack = activity.supportFragmentManager.fragments
                for (fragment in stack) {
                    if (fragment is BaseFragment<*, *>) {
                        fragment.onUpdate()
                    }
                }
            }
            else -> {
                // Any mode other than 0 or 1 requires the activity to be a WelcomeActivity;
                // otherwise this cast throws ClassCastException.
                val act = activity as WelcomeActivity
                act.adProvider!!.preload(act.consentManager!!.consentInfo.canRequestAds())
                val code = (SessionPrefs.getInstance().preferences as SharedPreferences).getString("language.code", null)
                // With no saved language code, an 8000 ms WelcomeTimeout is posted and kept on the
                // activity, and an ad is loaded with WelcomeAction. With a code, an agreed privacy
                // state opens home at once; otherwise WelcomeTimeout kind 1 runs after 500 ms.
                if (code == null) {
                    act.timeoutRunnable = WelcomeTimeout(act, 0)
                    act.timeoutHandler = Handler(act.mainLooper)
                    act.timeoutHandler!!.postDelayed(act.timeoutRunnable!!, 8000)
                    act.adProvider!!.loadAd(2, -1, WelcomeAction(act, 0))
                } else if (PrivacyState.getInstance().isAgreed()) {
                    act.openHome()
                } else {
                    Handler(act.mainLooper).postDelayed(
                        WelcomeTimeout(act, 1), 500
                    )
                }
            }
        }
    }

    companion object {
        internal const val SETUP_HOME = 0
        internal const val AD_SETUP = 1
    }
}
