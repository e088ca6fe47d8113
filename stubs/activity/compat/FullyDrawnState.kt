// Stand-in for androidx.activity FullyDrawnReporter (activity 1.7+, not in 1.2.4): its lock and reported flag.
package activity.compat

class FullyDrawnState {
    @JvmField val lock = Any()
    @JvmField var isReported = false
}
