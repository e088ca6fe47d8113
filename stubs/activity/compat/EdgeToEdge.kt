// Stand-in for androidx.activity's EdgeToEdge internals (activity >= 1.8; this build has 1.2.4): the default scrims and the bar stylers EdgeToEdgeApi26..30.
package activity.compat

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

val DefaultLightScrim = Color.argb(0xe6, 0xff, 0xff, 0xff)
val DefaultDarkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

/** Draws behind transparent bars: the colour of each bar is its pair's dark or light value, icons follow. */
open class EdgeToEdgeApi26 {
    fun setUp(status: IntPair, nav: IntPair, window: Window, view: View, darkStatus: Boolean, darkNav: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = if (darkStatus) status.second else status.first
        window.navigationBarColor = if (darkNav) nav.second else nav.first
        WindowInsetsControllerCompat(window, view).apply {
            isAppearanceLightStatusBars = !darkStatus
            isAppearanceLightNavigationBars = !darkNav
        }
    }

    open fun adjustLayoutInDisplayCutoutMode(window: Window) {}
}

open class EdgeToEdgeApi28 : EdgeToEdgeApi26() {
    override fun adjustLayoutInDisplayCutoutMode(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}

open class EdgeToEdgeApi29 : EdgeToEdgeApi28()

/**
 * Keeps the short-edges cutout mode, unlike androidx.activity, whose API 30 styler sets the always
 * mode.
 */
class EdgeToEdgeApi30 : EdgeToEdgeApi29()
