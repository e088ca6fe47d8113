// Stand-in for androidx.activity's EdgeToEdge internals (activity >= 1.8; this build has 1.2.4): scrims n_2, bar stylers o_2..r_2.
package activity.compat

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

object n_2 {
    @JvmField val a = Color.argb(0xe6, 0xff, 0xff, 0xff)
    @JvmField val b = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
}

/** Draws behind transparent bars: the colour of each bar is its pair's dark or light value, icons follow. */
open class o_2 {
    fun b(status: IntPair, nav: IntPair, window: Window, view: View, darkStatus: Boolean, darkNav: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = if (darkStatus) status.second else status.first
        window.navigationBarColor = if (darkNav) nav.second else nav.first
        WindowInsetsControllerCompat(window, view).apply {
            isAppearanceLightStatusBars = !darkStatus
            isAppearanceLightNavigationBars = !darkNav
        }
    }

    open fun a(window: Window) {}
}

open class p_2 : o_2() {
    override fun a(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}

open class q_2 : p_2()

class r_2 : q_2()
