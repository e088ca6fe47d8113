// Stand-in for firebase-encoders-json's DataEncoder settings.
package jsonencoding

class EncoderConfig(
    @JvmField val objectEncoders: Map<*, *>,
    @JvmField val valueEncoders: Map<*, *>,
    @JvmField val fallbackEncoder: Any?,
    @JvmField val ignoreNullValues: Boolean
)
