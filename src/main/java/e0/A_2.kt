package e0

import androidx.activity.OnBackPressedCallback
import app.ui.base.BaseActivity

/**
 * Back on a BaseActivity: a screen whose isAdsEnabled() shows the full-screen ad (and finishes after it)
 * answers true; every other screen just finishes.
 */
class A_2(private val activity: BaseActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (!activity.isAdsEnabled()) activity.finish()
    }
}
