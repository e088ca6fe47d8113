// Stand-in for datatransport Uploader: its client-metrics store.
package scheduling

class Uploader(@JvmField val metricsStore: Any)
