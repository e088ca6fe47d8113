package generator

import android.util.Log

/** End of the favourite fly animation (kind 0 Name styling, 1 Home); the animation hides its icon itself. */
class AnimationEndListener(private val kind: Int) : Runnable {
    override fun run() {
        // This only logs; hiding the icon is the animation's job.
        Log.d("SymbolFlyAnimation", "end $kind")
    }
}
