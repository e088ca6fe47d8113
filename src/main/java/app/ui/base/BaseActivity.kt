/*
 * Base screen that sets up edge-to-edge system bars, view binding, a loading dialog, ad consent
 * and ads for its subclasses, all in a fixed order inside onCreate. Bar styling happens before
 * super.onCreate. Next come the remote content limit, setupViews (which must assign binding),
 * setContentView, the progress dialog, and the consent manager and ad provider. The back handler
 * and setupContent follow last. Lifecycle calls are forwarded to the ad provider, background work
 * goes through runTaskOnce or runTask, and copyText and shareText reject text that is empty or
 * over the size limit.
 */
package app.ui.base

import androidx.core.view.ViewCompat

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.viewbinding.ViewBinding

import com.google.android.ump.ConsentInformation
import com.rendanex.base2.R
import com.rendanex.base2.ui.home.HomeActivity

import activity.compat.DarkModeCheck
import activity.compat.IntPair
import activity.compat.DefaultDarkScrim
import activity.compat.DefaultLightScrim
import activity.compat.EdgeToEdgeApi26
import activity.compat.EdgeToEdgeApi28
import activity.compat.EdgeToEdgeApi29
import activity.compat.EdgeToEdgeApi30

import app.ads.AdManager
import app.ads.ConsentManager

import banner.AdBannerView

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

import androidx.appcompat.app.AppCompatActivity

import session.SessionPrefs

import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.Future

import kotlin.math.max
import app.util.AppStatics

abstract class BaseActivity : AppCompatActivity(), AppActions {

    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    val logTag: String = this.javaClass.simpleName

    /**
     * Default until onCreate reads the remote value; copyText and shareText never use less than
     * 512.
     */
    private var contentLimitKb = 900

    /**
     * Set by the subclass in setupViews; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewBinding
    /**
     * Created in onCreate after setContentView, so showProgress or hideProgress called earlier
     * throws.
     */
    lateinit var progressDialog: LoadingDialog

    /**
     * The cast is unchecked: asking for a type other than the subclass's real binding throws
     * ClassCastException only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("bindingAs")
    fun <T : ViewBinding> getBinding(): T = binding as T

    /**
     * Set true in onPostResume; nothing in this class sets it back to false.
     */
    var resumed = false

    // Ads
    lateinit var adProvider: AdManager
    /**
     * Null until onCreate; handleAdConsent dereferences it with !!, so calling that earlier
     * throws.
     */
    var consentManager: ConsentManager? = null

    /**
     * Created on the first runTaskOnce call; keyed by task id, with futures held weakly.
     */
    var pendingTasks: HashMap<String, WeakReference<Future<*>>>? = null

    init {
        registerForActivityResult(StartActivityForResult(), PolicyCallback(this))
    }

    abstract fun setupViews()
    abstract fun setupContent()

    /**
     * If consent does not yet allow ads, asks the consent manager for an update; otherwise starts
     * the ad provider with a SETUP_HOME flow. Needs both consentManager and adProvider set, which
     * onCreate does just before calling it.
     */
    open fun handleAdConsent() {
        Log.d(
            "BaseActivity",
            "adConsentBehavior canRequestAds?= " + consentManager?.consentInfo?.canRequestAds()
        )
        consentManager!!.let {
            if (!it.consentInfo.canRequestAds()) {
                it.requestConsentUpdate(this, PolicyCallback(this))
            } else {
                Log.d(
                    logTag,
                    "setupPrivatePolicyAction: " + (it.consentInfo.privacyOptionsRequirementStatus ==
                            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)
                )
                adProvider.init(FlowAction(this, FlowAction.SETUP_HOME))
            }
        }
    }

    /**
     * Runs before onCreate. A null or empty saved language code keeps the system locale; otherwise
     * the context is wrapped by AppStatics.withLanguage, using baseContext when newBase is null.
     */
    override fun attachBaseContext(newBase: Context?) {
        val lang = (SessionPrefs.getInstance().preferences as SharedPreferences).getString("language.code", null)
        if (lang.isNullOrEmpty()) {
            super.attachBaseContext(newBase)
        } else {
            val lang = (SessionPrefs.getInstance().preferences as SharedPreferences).getString("language.code", null)!!
            super.attachBaseContext(
                AppStatics.withLanguage((newBase ?: baseContext)!!, lang)
            )
        }
    }

    override fun restartApp() {
        val pm = baseContext.packageManager
        val intent = pm.getLaunchIntentForPackage(baseContext.packageName)
        // NEW_TASK with CLEAR_TASK drops the current task, so the launch activity starts as the
        // only one.
        intent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * A task id runs once at a time: calls with an id still in the map (running) return at once;
     * the runner removes the id when the task has ended.
     */
    override fun runTaskOnce(id: String, task: BaseTask) {
        val mainExecutor = Handler(Looper.getMainLooper())
        if (pendingTasks == null) {
            pendingTasks = HashMap()
        }
        // Prepare task to run
        pendingTasks?.let {
            if (it.containsKey(id)) return
            // Each call makes its own single-thread executor, so tasks with different ids run in
            // parallel.
            val executor = Executors.newSingleThreadExecutor()
            val future = executor.submit(
                BackgroundTaskRunnable(
                    task,
                    mainExecutor,
                    this,
                    id
                )
            )
            // The thread ends once the task has run.
            executor.shutdown()
            // Weak reference, so the map does not by itself keep the future alive.
            it[id] = WeakReference(future)
        }
    }

    /** Runs each time asked; the screen's runs go one after another, so the last one asked for shows last. */
    override fun runTask(id: String, task: BaseTask) { serialTasks.submit(BackgroundTaskRunnable(task, Handler(Looper.getMainLooper()), this, id)) }
    /**
     * Created on the first runTask call; it has one thread, so a long task delays every later one.
     */
    private val serialTasks by lazy { Executors.newSingleThreadExecutor() }

    override fun showProgress() {
        // Skips when already showing or when the activity is finishing; an exception from show is
        // logged, not thrown.
        if (!progressDialog.isShowing && !isFinishing) {
            try {
                progressDialog.show()
            } catch (e: Exception) {
                Log.d("TAG", ": $e")
            }
        }
    }

    override fun hideProgress() {
        // Same guards as showProgress; an exception from dismiss is ignored.
        if (progressDialog.isShowing && !isFinishing) try {
            progressDialog.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val lightScrim = DefaultLightScrim

        val darkScrim = DefaultDarkScrim

        // Prepare system bar colors
        val barStyle = DarkModeCheck
        // The status bar is transparent in both light and dark; the navigation bar gets the light
        // or dark scrim.
        val statusBarAuto = IntPair(
            Color.TRANSPARENT,
            Color.TRANSPARENT,
            barStyle
        )
        val navBarAuto = IntPair(
            lightScrim,
            darkScrim,
            barStyle
        )
        val vActivity = window.decorView
        val isStatusDarkIcons = barStyle.invoke(vActivity.resources)
        val isNavDarkIcons = barStyle.invoke(vActivity.resources)

        // Picks the styler for the highest matching level: 30 and up, 29, 28, else the 26 one.
        val styler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            EdgeToEdgeApi30()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            EdgeToEdgeApi29()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            EdgeToEdgeApi28()
        } else {
            EdgeToEdgeApi26()
        }
        styler.setUp(
            statusBarAuto,
            navBarAuto,
            window,
            vActivity,
            isStatusDarkIcons,
            isNavDarkIcons
        )
        styler.adjustLayoutInDisplayCutoutMode(window)

        super.onCreate(savedInstanceState)

        // A key missing from remote config reads as 0, which the max with 512 in copyText and
        // shareText lifts to 512; a value of 2048 stays 2048.
        contentLimitKb = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong("textrepeater_limit_content_kb").toInt()

        // setupViews must assign binding before setContentView reads binding.root, otherwise the lateinit
        // access throws.
        setupViews()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
            PolicyCallback(this)
        )
        progressDialog = LoadingDialog(this, R.style.AppProgressTheme)

        // Consent manager and ad provider are set here, before handleAdConsent, which reads both;
        // AppStatics.adManager must already be set or the !! throws.
        consentManager = ConsentManager.getInstance(this)
        adProvider = AppStatics.adManager!!
        adProvider.onAtvCreate(this)
        handleAdConsent()

        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this))

        setupContent()
    }

    override fun onResume() {
        super.onResume()
        val handler = Handler(mainLooper)
        // After 100 ms on the main thread, resumes ads only if consent allows requesting them at
        // that moment.
        handler.postDelayed({
            if (consentManager != null && consentManager!!.consentInfo.canRequestAds()) {
                adProvider.onResume()
            }
        }, 100)
    }

    override fun onPause() {
        super.onPause()
        adProvider.onPause()
    }

    override fun onDestroy() {
        Log.d("BaseActivity", "destroyAdsBanner: ")
        val adBannerIds =
            intArrayOf(R.id.banner, R.id.native_banner)
        // A banner id absent from the layout yields null and is skipped.
        for (id in adBannerIds) (findViewById<View>(id) as AdBannerView?)?.destroy()

        super.onDestroy()

        adProvider.onAtvDestroy()
    }

    override fun onPostResume() {
        super.onPostResume()
        resumed = true
    }

    /**
     * Shares the store page link for this package; if no app handles ACTION_SEND, the exception
     * message is shown as a toast.
     */
    override fun shareApp() {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=$packageName"
        )
        try {
            startActivity(sharingIntent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, ex.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Focuses the view, then forces the soft keyboard visible through toggleSoftInput.
     */
    open fun showKeyboard(focusView: View) {
        focusView.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /**
     * A null view does nothing; otherwise hides the keyboard for the view's window token.
     */
    open fun hideKeyboard(view: View?) {
        view?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Pushes adProvider.enabled into each banner view present in the layout.
     */
    fun updateAdBanners() {
        Log.d("BaseActivity", "notifyAdBanner")
        val adBannerIds =
            intArrayOf(R.id.banner, R.id.native_banner)
        for (id in adBannerIds) (findViewById<View>(id) as AdBannerView?)?.setAdsEnabled(adProvider.enabled)
    }

    open fun isAdsEnabled(): Boolean {
        return false
    }

    /**
     * Counts the string's UTF-8 bytes, so non-ASCII characters count as more than one each. A text
     * is over the limit when its bytes >= limit * 1024: with a limit of 512, a 524288-byte text is
     * already over and gets the toast.
     */
    fun isOverSizeLimit(limitInKb: Int, sharedText: String): Boolean {
        val itemByteSize = sharedText.toByteArray().size
        Log.d(
            "BaseActivity", "idMemoryLimited ${itemByteSize.toFloat() / 1024} Kb"
        )

        if (itemByteSize >= (limitInKb * 1024)) {
            Toast.makeText(
                this, R.string.idMemoryLimited, Toast.LENGTH_SHORT
            ).show()
            return true
        }

        return false
    }

    /**
     * Null or empty text gives an emptyText toast, and text over the limit stops at
     * isOverSizeLimit's toast. Any other text goes to the clipboard, labeled with the app name.
     */
    fun copyText(text: String?) {
        if (text.isNullOrEmpty()) {
            Toast.makeText(
                this, R.string.emptyText, Toast.LENGTH_SHORT
            ).show()
            return
        }

        val limitKb = max(contentLimitKb, 512)
        if (isOverSizeLimit(limitKb, text)) {
            return
        }

        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(
            getText(R.string.app_name), text
        )
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(
            this, R.string.idCopyText, Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Same empty and size guards as copyText, then sends the text through a chooser titled with
     * the app name.
     */
    fun shareText(text: String?) {
        if (text.isNullOrEmpty()) {
            Toast.makeText(
                this, R.string.emptyText, Toast.LENGTH_SHORT
            ).show()
            return
        }

        val limitKb = max(contentLimitKb, 512)
        if (isOverSizeLimit(limitKb, text)) {
            return
        }

        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT, text
            )
        }
        val shareIntent = Intent.createChooser(
            intent, getString(R.string.app_name)
        )
        startActivity(shareIntent)
    }

    /**
     * Clears the task so HomeActivity becomes the only activity.
     */
    fun openHome() {
        val intent = Intent(
            this,
            HomeActivity::class.java
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }
}
