// Stand-in for datatransport ClientMetrics.Builder.
package metricsbuilder

class MetricsBuilder {
    @JvmField var window: Any? = null
    @JvmField var logSourceMetrics: MutableList<Any?> = ArrayList()
    @JvmField var globalMetrics: Any? = null
    @JvmField var appNamespace = ""
}
