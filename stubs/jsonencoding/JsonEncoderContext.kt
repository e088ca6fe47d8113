// Stand-in for firebase-encoders-json JsonValueObjectEncoderContext: writes values to a JSON writer.
package jsonencoding

import android.util.JsonWriter
import java.io.Writer

class JsonEncoderContext(
    writer: Writer,
    private val objectEncoders: Map<*, *>,
    private val valueEncoders: Map<*, *>,
    private val fallbackEncoder: Any?,
    private val ignoreNullValues: Boolean
) {
    @JvmField val jsonWriter = JsonWriter(writer)

    /**
     * Writes toString as a string; the library applies encoders.
     */
    fun add(value: Any) = apply { jsonWriter.value(value.toString()) }

    fun finish() = jsonWriter.flush()
}
