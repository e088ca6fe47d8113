/*
 * For kind 0, invalidates the target's options menu; for any other kind, drains the target's queue
 * through ResultLauncher.drainQueue. Only two exceptions are swallowed, matched by exact message:
 * an IllegalStateException after state saving and a NullPointerException about a missing host
 * handler. All others are rethrown.
 */
package activity.compat

class FragmentCallbackRunnable(private val target: ResultLauncher, private val kind: Int) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> target.invalidateOptionsMenu()
            else -> {
                try {
                    ResultLauncher.drainQueue(target)
                } catch (e: IllegalStateException) {
                    if (e.message != "Can not perform this action after onSaveInstanceState") {
                        throw e
                    }
                } catch (e: NullPointerException) {
                    if (e.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") {
                        throw e
                    }
                }
            }
        }
    }
}
