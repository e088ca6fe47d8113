/*
 * Adapts the platform's API 34 back-animation callback to four plain lambdas, one per phase. The
 * BackEvent of the start and progress phases is dropped, so the lambdas get no gesture position or
 * progress.
 */
package activity.compat

import android.window.BackEvent
import android.window.OnBackAnimationCallback
import androidx.annotation.RequiresApi

/** API 34 platform back callback: each gesture phase runs the matching dispatcher action. */
@RequiresApi(34)
class BackCallbackV34(
    private val onStarted: () -> Unit,
    private val onProgressed: () -> Unit,
    private val onInvoked: () -> Unit,
    private val onCancelled: () -> Unit
) : OnBackAnimationCallback {
    override fun onBackStarted(backEvent: BackEvent) = onStarted()
    override fun onBackProgressed(backEvent: BackEvent) = onProgressed()
    override fun onBackInvoked() = onInvoked()
    override fun onBackCancelled() = onCancelled()
}
