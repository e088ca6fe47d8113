package app.home

import android.view.View

/** The star of the text page flashing when a result is shown: kind 0 (start) shows it from transparent, kind 1 (end) fades it out again. */
class StarAnimAction(private val star: View, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            star.visibility = View.VISIBLE
            // Visible but fully transparent, so a fade-in can start from zero.
            star.alpha = 0f
        } else {
            // The view stays VISIBLE after the 300 ms fade.
            star.animate().alpha(0f).setDuration(300).start()
        }
    }
}
