/*
 * Static wrappers forward each BackEvent getter unchanged; the RequiresApi mark limits callers to
 * API 34 and above.
 */
package backevent

import android.window.BackEvent
import androidx.annotation.RequiresApi

/** Reads the API 34 BackEvent values for BackEventCompat. */
@RequiresApi(34)
object BackEventHelper {
    @JvmStatic fun getTouchX(event: BackEvent) = event.touchX
    @JvmStatic fun getTouchY(event: BackEvent) = event.touchY
    @JvmStatic fun getProgress(event: BackEvent) = event.progress
    @JvmStatic fun getSwipeEdge(event: BackEvent) = event.swipeEdge
}
