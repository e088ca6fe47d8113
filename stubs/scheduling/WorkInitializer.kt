// Stand-in for datatransport WorkInitializer: the event store and the work scheduler.
package scheduling

import backend.BackendContext

class WorkInitializer(@JvmField val store: Any, @JvmField val scheduler: Scheduler) {
    fun interface Scheduler {
        fun schedule(context: BackendContext, attempt: Int, force: Boolean)
    }
}
