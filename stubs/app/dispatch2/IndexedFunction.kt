// Stand-in for datatransport's cursor lambda of loadClientMetrics (kind 5): yields the client metrics.
package app.dispatch2

import android.database.Cursor
import clientmetrics.ClientMetrics
import metricsbuilder.MetricsBuilder
import persistence.SqlEventStore

class IndexedFunction(
    @JvmField val store: SqlEventStore,
    @JvmField val counts: MutableMap<Any?, Any?>,
    @JvmField val builder: MetricsBuilder,
    @JvmField val kind: Int
) : (Cursor) -> Any? {
    /**
     * No cursor rows are read; datatransport fills the counts and metrics from them.
     */
    override fun invoke(cursor: Cursor): Any? = ClientMetrics()
}
