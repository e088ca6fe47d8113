package welcome

import android.view.View
import app.ui.binding.LoadingStateBinding
import com.rendanex.base2.ui.splash.WelcomeActivity

/**
 * Delayed splash step. Kind 0: the ad wait ran out, so go home; kind 1: offer the start button.
 */
class WelcomeTimeout(private val activity: WelcomeActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            // The pending timeout is cancelled before going home.
            WelcomeActivity.cancelTimeOut(activity)
            // A splash that is already finishing does not open Home again.
            if (!activity.isFinishing) activity.openHome()
        } else {
            // The spinner is hidden as the button appears, so one of them is always shown.
            activity.getBinding<LoadingStateBinding>().progressBar.visibility = View.GONE
            activity.getBinding<LoadingStateBinding>().actionButton.visibility = View.VISIBLE
        }
    }
}
