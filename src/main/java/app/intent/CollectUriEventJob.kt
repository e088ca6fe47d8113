/*
 * Registers a source for a URI and an input event through the client.
 */
package app.intent

import android.net.Uri
import android.view.InputEvent

internal suspend fun runCollectUriEvent(source: MeasurementSource, uri: Uri, event: InputEvent) {
    return source.client.registerSource(uri, event)
}
