// Stand-in for emoji2 MetadataListReader (emoji2 not in the closure): without the parser, the metadata stays the mapped font buffer.
package metadata

import java.nio.ByteBuffer

object MetadataReader {
    @JvmStatic fun read(buffer: ByteBuffer): Any = buffer.duplicate()
}
