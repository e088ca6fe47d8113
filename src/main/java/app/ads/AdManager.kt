package app.ads

import android.app.Activity
import android.os.Handler
import android.util.Log
import app.ads.remote.AdHolder
import app.ads.remote.BannerController
import app.ads.remote.InterController
import app.ads.remote.NativeController
import app.ads.remote.OpenController
import app.ads.remote.RewardController
import app.home.InitRunnable
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.rendanex.ad.view.NativeBanner
import com.rendanex.base2.BaseApp
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

class AdManager(val app: BaseApp, remoteSettings: RemoteConfig) {
    private var lastRequestTime: Long = 0
    private var activity: Activity? = null
    private var lastShownTime: Long = 0
    private var canShow = false
    var handler: Handler? = null

    private var enabled = true

    private val pendingCallbacks: LinkedHashMap<Int, Pair<Long, LoadCallback>> = LinkedHashMap()
    private var timerScheduled = false
    private val initStarted = AtomicBoolean(false)

    private val timeoutTask: Runnable = Runnable {
        val curTime = System.currentTimeMillis()
        for (ad in pendingCallbacks.entries) {
            val cb = ad.value
            if (curTime > cb.first) {
                pendingCallbacks.remove(ad.key)
                // The entry is removed before onTimeout runs, and the loop breaks at once, so the
                // map is never changed again while it is being iterated.
                cb.second.onTimeout()
                break
            }
        }
        if (pendingCallbacks.isNotEmpty()) {
            // Only one entry is expired per tick, so several overdue callbacks time out one per
            // second, oldest insertion first.
            handler!!.postDelayed(timeoutTask, 1000)
        } else {
            // Cleared only when nothing is pending, so the next loadAd with a positive timeout
            // schedules the timer again.
            timerScheduled = false
        }
    }


    private val fullController = InterController(FirebaseRemoteConfig.getInstance().getString("textrepeater_full_admod_layer_1"), AdHolder(17, this))
    private val openController = OpenController(FirebaseRemoteConfig.getInstance().getString("textrepeater_open_admod_layer_1"), AdHolder(17, this))
    private val nativeController = NativeController(FirebaseRemoteConfig.getInstance().getString("textrepeater_native_admod_layer_1"), AdHolder(17, this))
    private val bannerController = BannerController(FirebaseRemoteConfig.getInstance().getString("textrepeater_banner_admod_layer_1"))
    private val rewardController = RewardController(FirebaseRemoteConfig.getInstance().getString("textrepeater_reward_admod_layer_1"), AdHolder(17, this))
    var paused = false

    private var callbackHolder = ShowCallbackHolder()

    // Ads stay disabled until preload() turns them on
    init {
        enabled = false
    }

    /**
     * Passing false turns every later load, fill and show off until preload is called again with
     * true.
     */
    fun preload(isEnabled: Boolean) {
        enabled = isEnabled
        if (!isEnabled) return
        // 1 = full screen, 3 = open
        preloadIfNeeded(arrayOf(1, 3))
    }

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

    fun showFullScreenAd(activity: Activity?, callback: ShowCallback) {
        if (activity == null && this.activity == null) {
            Log.d("BaseAdProvider", "requestFull igonre atv null")
            callback.onFail()
            return
        }
        if (enabled && fullController.isReadyToShow()) {
            val diffTime = FirebaseRemoteConfig.getInstance().getLong("textrepeater_ad_diff_time").toInt()
            // The remote value is in milliseconds; with 30000 a second full-screen ad is refused
            // until 30 s after lastShownTime.
            if (System.currentTimeMillis() - lastShownTime > diffTime) {
                // The passed activity wins; the stored one is used only when the argument is null,
                // which the check above guarantees is non-null then.
                fullController.showIfNeeded(activity ?: this.activity!!, callback)
                return
            }
        }
        Log.d("BaseAdProvider", "requestFull igonre not ready or disable")
        callback.onFail()
    }


    fun init(listener: (Boolean) -> Unit) {
        // Only the first call sets up and starts the background init; later calls report true at
        // once, even if that init is still running.
        if (initStarted.getAndSet(true)) {
            return listener.invoke(true)
        }
        val config = RequestConfiguration.Builder()
                .setTestDeviceIds(arrayListOf("B3EEABB8EE11C2BE770B684D95219ECB", "06BAA1400470D8A641E9BA7AEEC1FB82"))
                .build()
        MobileAds.setRequestConfiguration(config)
        Thread(InitRunnable(this, 1, listener), "init_admod").start()
    }

    fun loadAd(type: Int, timeout: Int, context: LoadCallback) {
        if (!enabled) {
            context.onFail()
            return
        }
        // Holds the absolute deadline; for example a call at 10000 ms with timeout 3000 expires
        // once the clock passes 13000.
        val cb = Pair(System.currentTimeMillis() + timeout, context)
        // 1 = full screen, 2 = native, 3 = open, 4 = reward
        when (type) {
            3 -> if (openController.isLoaded()) {
                return context.onExists()
            } else {
                // Only one waiting callback is kept per type; a second request for the same type
                // replaces the first, which then never hears a timeout.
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
        // A timeout of zero or less adds the callback but never starts the timer; if handler is
        // null the timer is marked scheduled yet never runs.
        if (timeout > 0 && !timerScheduled) {
            timerScheduled = true
            handler?.postDelayed(timeoutTask, 1000)
        }
    }
}
