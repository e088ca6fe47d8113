package app.ui.base

import androidx.activity.OnBackPressedCallback

/**
 * Back on a BaseActivity: a screen whose isAdsEnabled() shows the full-screen ad (and finishes after it)
 * answers true; every other screen just finishes.
 */
class BackPressHandler(private val activity: BaseActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // With ads on, the ad path finishes the screen, so finishing here would close it early.
        if (!activity.isAdsEnabled()) activity.finish()
    }
}
