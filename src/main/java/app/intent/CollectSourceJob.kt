/*
 * Suspends until the source's client reports a status, and returns it.
 */
package app.intent

internal suspend fun runCollectSource(source: MeasurementSource): Int {
    return source.client.getStatus()
}
