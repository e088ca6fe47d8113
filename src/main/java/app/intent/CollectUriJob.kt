/*
 * Registers a trigger URI through the source's client, suspending until it returns.
 */
package app.intent

import android.net.Uri

internal suspend fun runCollectUri(source: MeasurementSource, uri: Uri) {
    return source.client.registerTrigger(uri)
}
