/*
 * Start screen that records first-launch preferences, requests ad consent, and downloads text art
 * and any outdated databases. It then waits for the start button. startTimeout swaps the button
 * for a progress view, arms an 8 second timeout on the main looper and starts an ad load.
 * cancelTimeOut removes a pending timeout and also runs from onDestroy.
 */
package com.rendanex.base2.ui.splash

import android.content.SharedPreferences
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.ui.base.BaseActivity
import app.ui.binding.LoadingStateBinding
import clicks.ClickHandler
import com.rendanex.base2.R
import com.rendanex.base2.model.DBVersion
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import symbol.loader.SymbolLoader
import androidx.activity.result.ActivityResultLauncher
import session.SessionPrefs
import androidx.viewbinding.ViewBindings
import app.welcome.WelcomeAction
import app.welcome.WelcomeCallback
import welcome.WelcomeTimeout

class WelcomeActivity : BaseActivity() {
    /**
     * Created in setupContent; the non-null assertions below rely on that order.
     */
    var downloader: SymbolLoader? = null
    var attempts = 0
    var permissionLauncher: ActivityResultLauncher<android.content.Intent>? = null

    /**
     * Both are set by startTimeout and read by cancelTimeOut; a null runnable means no timeout is
     * pending.
     */
    var timeoutRunnable: WelcomeTimeout? = null
    var timeoutHandler: Handler? = null

    /**
     * Only logs and does not call super; consent is requested directly in setupContent instead.
     */
    override fun handleAdConsent() {
        Log.d("WelcomeActivity", "adConsentBehavior")
    }

    override fun setupViews() {
        val view = layoutInflater.inflate(R.layout.loading_state, null, false)
        // Binds the required views; on failure reports the id of the first one missing
        var missingId = R.id.btn_start
        val actionButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btn_start)
        if (actionButton != null) {
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            if (progressBar != null) {
                missingId = R.id.loading_text
                val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.loading_text)
                if (titleText != null) {
                    binding = LoadingStateBinding(view as LinearLayout, actionButton, progressBar, titleText)
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupContent() {
        // Registered during setup, since activity result registration must happen before the
        // activity is started.
        permissionLauncher = registerForActivityResult(StartActivityForResult(), WelcomeCallback(this))
        downloader = SymbolLoader(this)
        Log.d("WelcomeActivity", "onInit")
        // first.open defaults to true, so on first launch it is flipped to false and
        // has.ask.rate.at gets the current time. Later launches skip this block.
        if ((SessionPrefs.getInstance().preferences as SharedPreferences).getBoolean("first.open", true)) {
            (SessionPrefs.getInstance().preferences as SharedPreferences).edit().putBoolean("first.open", false).apply()
            val prefStore = SessionPrefs.getInstance()
            val currentTimeMillis = System.currentTimeMillis()
            (prefStore.preferences as SharedPreferences).edit().putLong("has.ask.rate.at", currentTimeMillis).apply()
        }
        consentManager!!.requestConsentUpdate(this, WelcomeCallback(this))
        // The text art download is started with no completion callback.
        downloader!!.downloadTextArt(null)
        // Each database type is checked and downloaded separately, so any subset of the three can
        // be fetched in one start.
        if (downloader!!.needsUpdate(DBVersion.TYPE_GROUP)) {
            Log.d("WelcomeActivity", "downloadDb TYPE_GROUP")
            downloader!!.downloadDatabase(DBVersion.TYPE_GROUP)
        }
        if (downloader!!.needsUpdate(DBVersion.TYPE_SYMBOL)) {
            Log.d("WelcomeActivity", "downloadDb TYPE_SYMBOL")
            downloader!!.downloadDatabase(DBVersion.TYPE_SYMBOL)
        }
        if (downloader!!.needsUpdate(DBVersion.TYPE_STYLING)) {
            Log.d("WelcomeActivity", "downloadDb TYPE_STYLING")
            downloader!!.downloadDatabase(DBVersion.TYPE_STYLING)
        }
        getBinding<LoadingStateBinding>().actionButton.setOnClickListener(ClickHandler(6, this))
    }

    fun startTimeout() {
        getBinding<LoadingStateBinding>().progressBar.visibility =
            View.VISIBLE
        getBinding<LoadingStateBinding>().titleText.visibility =
            View.VISIBLE
        getBinding<LoadingStateBinding>().actionButton.visibility =
            View.INVISIBLE
        // Runs after 8000 ms unless cancelTimeOut removes it first.
        timeoutRunnable = WelcomeTimeout(this, 0)
        timeoutHandler = Handler(mainLooper)
        timeoutHandler!!.postDelayed(
            timeoutRunnable!!,
            8000L
        )
        // The ad load starts at the same time as the timeout, with a WelcomeAction callback.
        adProvider!!.loadAd(1, 30000, WelcomeAction(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a still pending timeout so it cannot run against a destroyed activity.
        cancelTimeOut(this)
        permissionLauncher = null
    }

    companion object {
        const val initialIndex: Int = 0

        @JvmStatic
        fun cancelTimeOut(activity: WelcomeActivity) {
            Log.d("WelcomeActivity", "cancelTimeOut: ")
            // With no runnable pending, as when startTimeout never ran, nothing is removed and the
            // call only logs.
            activity.timeoutRunnable?.let {
                activity.timeoutHandler?.removeCallbacks(it)
            }
            activity.timeoutRunnable = null
        }

    }

}
