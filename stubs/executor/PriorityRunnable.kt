// Stand-in for firebase-common CustomThreadFactory's thread settings: priority and StrictMode policy.
package executor

import android.os.StrictMode

class PriorityRunnable(@JvmField val priority: Int, @JvmField val policy: StrictMode.ThreadPolicy?)
