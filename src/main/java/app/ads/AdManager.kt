/*
 * Manages the app's ads through one controller per format (full screen, open, native, banner,
 * reward), whose ad unit ids come from Firebase Remote Config. Every load and show checks the
 * enabled flag, which stays false until preload is called. loadAd stores a LoadCallback with a
 * deadline in pendingCallbacks, and a repeating task on the handler calls onTimeout for entries
 * whose deadline has passed. The handler is created in onAtvCreate, so load timeouts depend on an
 * activity having been created first. currentActivity follows activity creation and destruction
 * and is the fallback target for full-screen shows.
 */
package app.ads

import android.app.Activity
import android.os.Handler
import android.util.Log
import app.link.AdProviderRef
import app.ads.remote.BannerController
import app.ads2.AdController
import app.init.InitListener
import adsettings.AdSettings
import app.ads.remote.RewardController
import app.task.DispatchRunnable
import app.banner.BannerConfig
import app.dispatch.TaskRunner
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.rendanex.ad.view.NativeBanner
import com.rendanex.base2.BaseApp
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

class AdManager(@JvmField val app: BaseApp, remoteSettings: AdSettings) {
    private var lastRequestTime: Long = 0
    var currentActivity: Activity? = null
    /**
     * Checked against textrepeater_ad_diff_time in showFullScreenAd: a full ad shows only when
     * more milliseconds than that have passed since this time.
     */
    @JvmField var lastShownTime: Long = 0
    @JvmField var adShowing = false
    var handler: Handler? = null

    var enabled = true

    /**
     * Keyed by ad type, so a second loadAd for the same type replaces the earlier waiting
     * callback. The value pairs an epoch-millis deadline with its callback, and insertion order
     * decides which entry the timeout scan checks first.
     */
    private val pendingCallbacks: LinkedHashMap<Int, Pair<Long, LoadCallback>> = LinkedHashMap()
    private var timerScheduled = false
    private val initStarted = AtomicBoolean(false)

    /**
     * Each run fires at most one expired callback and breaks out right after removing it, because
     * iterating the map further after a remove would fail. A second expired entry waits for the
     * next tick one second later.
     */
    private val timeoutTask: Runnable = Runnable {
        val curTime = System.currentTimeMillis()
        for (ad in pendingCallbacks.entries) {
            val cb = ad.value
            if (curTime > cb.first) {
                pendingCallbacks.remove(ad.key)
                cb.second.onTimeout()
                break
            }
        }
        // Keeps ticking while anything waits, otherwise clears timerScheduled so the next loadAd
        // with a timeout can start the timer again.
        if (pendingCallbacks.isNotEmpty()) {
            handler!!.postDelayed(timeoutTask, 1000)
        } else {
            timerScheduled = false
        }
    }


    /**
     * Ad unit ids are read once here, and updateAdIds replaces them later.
     */
    private val fullController = controller(0, FirebaseRemoteConfig.getInstance().getString("textrepeater_full_admod_layer_1"))
    val openController = controller(2, FirebaseRemoteConfig.getInstance().getString("textrepeater_open_admod_layer_1"))
    private val nativeController = controller(1, FirebaseRemoteConfig.getInstance().getString("textrepeater_native_admod_layer_1"))
    private val bannerController = BannerController(FirebaseRemoteConfig.getInstance().getString("textrepeater_banner_admod_layer_1"))
    private val rewardController = RewardController(FirebaseRemoteConfig.getInstance().getString("textrepeater_reward_admod_layer_1"), AdProviderRef(this))
    var paused = false

    private var callbackHolder = ShowCallbackHolder()

    // Ads stay disabled until preload() turns them on
    init {
        enabled = false
    }

    fun preload(isEnabled: Boolean) {
        enabled = isEnabled
        if (!isEnabled) return
        // 1 = full screen, 3 = open
        preloadIfNeeded(arrayOf(1, 3))
    }

    /**
     * Type 1 loads full screen, 2 native and 3 open ads, and other values are ignored. A
     * controller loads only when its isNeedLoad says so.
     */
    private fun preloadIfNeeded(types: Array<Int>) {
        if (!enabled) {
            Log.e("BaseAdProvider", "load ad disable")
            return
        }
        for (type in types) {
            when (type) {
                1 -> if (fullController.isNeedLoad()) fullController.load()
                2 -> if (nativeController.isNeedLoad()) nativeController.load()
                3 -> if (openController.isNeedLoad()) openController.load()
            }
        }
    }


    fun fillNativeBanner(banner: NativeBanner) {
        if (!enabled) return
        nativeController.fillBanner(banner)
    }

    fun updateAdIds() {
        fullController.updateAdId(FirebaseRemoteConfig.getInstance().getString("textrepeater_full_admod_layer_1"))
        openController.updateAdId(FirebaseRemoteConfig.getInstance().getString("textrepeater_open_admod_layer_1"))
        nativeController.updateAdId(FirebaseRemoteConfig.getInstance().getString("textrepeater_native_admod_layer_1"))
        bannerController.updateAdId(FirebaseRemoteConfig.getInstance().getString("textrepeater_banner_admod_layer_1"))
        rewardController.updateAdId(FirebaseRemoteConfig.getInstance().getString("textrepeater_reward_admod_layer_1"))
    }

    /**
     * Each path either hands the callback to fullController.showIfNeeded or calls onShowFinished
     * at once, so the caller can always continue from the callback.
     */
    fun showFullScreenAd(activity: Activity?, callback: ShowCallback) {
        if (activity == null && currentActivity == null) {
            Log.d("BaseAdProvider", "requestFull igonre atv null")
            callback.onShowFinished()
            return
        }
        if (enabled && fullController.isReadyToShow()) {
            // Example: with a diff time of 30000 and the last show 20 s ago, 20000 > 30000 fails
            // and the callback finishes without an ad.
            val diffTime = FirebaseRemoteConfig.getInstance().getLong("textrepeater_ad_diff_time").toInt()
            if (System.currentTimeMillis() - lastShownTime > diffTime) {
                fullController.showIfNeeded(activity ?: currentActivity!!, callback)
                return
            }
        }
        Log.d("BaseAdProvider", "requestFull igonre not ready or disable")
        callback.onShowFinished()
    }


    /**
     * Later calls report true at once, even while the first setup is still running. The first call
     * applies the request configuration and then runs DispatchRunnable kind 1 on its own thread,
     * which reports back through InitListener.
     */
    fun init(listener: (Boolean) -> Unit) {
        if (initStarted.getAndSet(true)) {
            return listener.invoke(true)
        }
        val config = RequestConfiguration.Builder()
                .setTestDeviceIds(arrayListOf("B3EEABB8EE11C2BE770B684D95219ECB", "061DB73AFD1B2CF70F2E0964CAC0E50C"))
                .build()
        MobileAds.setRequestConfiguration(config)
        Thread(DispatchRunnable(this, 1, InitListener { listener(it) }), "init_admod").start()
    }

    /**
     * The callback hears onFail when ads are disabled and onExists when the ad is already loaded.
     * In both cases nothing is queued.
     */
    fun loadAd(type: Int, timeout: Int, context: LoadCallback) {
        if (!enabled) {
            context.onFail()
            return
        }
        // Example: timeout 5000 at time 1000000 gives a deadline of 1005000. The first timer tick
        // after that fires onTimeout, so it can come up to about a second late.
        val cb = Pair(System.currentTimeMillis() + timeout, context)
        // 1 = full screen, 2 = native, 3 = open, 4 = reward
        when (type) {
            3 -> if (openController.isLoaded()) {
                return context.onExists()
            } else {
                pendingCallbacks[type] = cb
                openController.load()
            }
            1 -> if (fullController.isLoaded()) {
                return context.onExists()
            } else {
                pendingCallbacks[type] = cb
                fullController.load()
            }
            2 -> if (nativeController.isLoaded()) {
                return context.onExists()
            } else {
                pendingCallbacks[type] = cb
                nativeController.load()
            }
            4 -> if (rewardController.isLoaded()) {
                return context.onExists()
            } else {
                pendingCallbacks[type] = cb
                rewardController.load()
            }
        }
        // A timeout of 0 or less starts no timer, but its deadline is already reached, so a timer
        // that is already running times it out on its next tick.
        if (timeout > 0 && !timerScheduled) {
            timerScheduled = true
            handler?.postDelayed(timeoutTask, 1000)
        }
    }

    /** When the app last went to the background (0 = not recorded); the open ad on resume reads it. */
    var backgroundTime = 0L
    var bannerConfig: BannerConfig? = null
    private val activities = ArrayList<Activity>()

    // For teardown: the waiting load callbacks, whether the timeout timer runs, and its task.
    val items get() = pendingCallbacks
    val isScheduled get() = timerScheduled
    val pendingRunnable get() = timeoutTask
    val isEnabled get() = enabled

    /**
     * Wires each controller back to this manager through AdProviderRef.
     */
    private fun controller(type: Int, adUnitId: String) =
        AdController(type).also { it.adUnitId = adUnitId; it.adProvider = AdProviderRef(this) }

    /** After remote config changed: take the new ad unit ids and load what is missing. */
    fun reloadIfEmpty() {
        updateAdIds()
        preloadIfNeeded(arrayOf(1, 3))
    }

    /** The newest activity is the one full-screen ads show in; its looper runs the load timeouts. */
    fun onAtvCreate(activity: Activity) {
        activities.add(activity)
        currentActivity = activity
        // Only the first activity supplies the handler's looper.
        if (handler == null) handler = Handler(activity.mainLooper)
    }

    /**
     * Removes every destroyed activity, not only the one being destroyed, then falls back to the
     * most recently added activity that remains, or null when none remain.
     */
    fun onAtvDestroy() {
        activities.removeAll { it.isDestroyed }
        currentActivity = activities.lastOrNull()
    }

    /** Back on screen: the open ad may show (TaskRunner kind 12). */
    fun onResume() {
        currentActivity?.let { TaskRunner(12, it).run() }
    }

    fun onPause() {
        Log.d("BaseAdProvider", "onPause")
    }

    fun showFullScreenAd(callback: ShowCallback) = showFullScreenAd(null, callback)

    /**
     * Behaves exactly like showFullScreenAd with the given activity.
     */
    fun runAfterAd(activity: Activity?, callback: ShowCallback) = showFullScreenAd(activity, callback)

    fun requestAd(type: Int, timeout: Int, callback: LoadCallback) = loadAd(type, timeout, callback)
}
