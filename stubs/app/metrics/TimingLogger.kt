// Stand-in for a Google Mobile Ads timing-logger interface (ActionHandler implements it).
package app.metrics

interface TimingLogger {
    fun logTiming(index: Int, startTime: Long)

    fun logTimingWithLabel(index: Int, startTime: Long, label: String?)
}
