// Stand-in for play-services BackgroundDetector: the app and the listeners told about foreground changes.
package foreground

import android.app.Application

object AppForeground {
    class Listeners {
        @JvmField val all = ArrayList<ForegroundListener>()

        fun addListener(listener: ForegroundListener) = synchronized(all) { all.add(listener) }
    }

    @JvmField val listeners = Listeners()
    @JvmField var app: Application? = null

    @JvmStatic
    fun initialize(app: Application) {
        // This only stores the app, unlike BackgroundDetector, which also registers lifecycle
        // callbacks, so these listeners are never called.
        this.app = app
    }
}
