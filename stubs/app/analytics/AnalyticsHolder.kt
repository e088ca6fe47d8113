// Stand-in for a Google Mobile Ads holder of the timing tracker.
package app.analytics

class AnalyticsHolder(@JvmField val tracker: Tracker) {
    interface Tracker {
        fun recordDuration(index: Int, millis: Long)

        fun recordDurationEvent(index: Int, millis: Long, category: String?, variable: String?, label: String?)
    }
}
