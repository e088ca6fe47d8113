// Stand-in for Google Mobile Ads' initialization manager (no ads service): initialize() completes at once and tells the waiting listeners on the main thread.
package adsinit

import android.app.ActivityThread
import android.content.Context
import app.ads2.AdHolder
import executors.UiExecutor

class MobileAdsSettings private constructor() {
    val lock = Any()
    val initLock = Any()
    var isInitializing = false
    var isInitialized = false
    val pending = ArrayList<AdHolder>()

    /** The ads service: registers callbacks and adapters. */
    val service get() = this

    fun prepareService(context: Context) {}

    fun registerCallback(callback: Any) {}

    fun registerAdapter(adapter: Any) {}

    fun initialize(context: Context) {
        synchronized(lock) { isInitialized = true; isInitializing = false }
        notifyListeners()
    }

    fun notifyListeners() {
        val done = synchronized(lock) { pending.toList().also { pending.clear() } }
        UiExecutor.INSTANCE.execute { done.forEach { it.ad.onComplete(true) } }
    }

    companion object {
        private var instance: MobileAdsSettings? = null
        private var app: Any? = null

        /** One manager per application (a new one when the process hosts a new application). */
        @JvmStatic @Synchronized fun getInstance(): MobileAdsSettings {
            val current = ActivityThread.currentApplication()
            if (app !== current) { app = current; instance = MobileAdsSettings() }
            return instance!!
        }
    }
}
