package text

/**
 * Parts are joined with no separator, so callers must supply the spaces.
 */
object StringUtils {
    /** The pieces of an ALTER TABLE ... ADD COLUMN statement joined in a builder. */
    @JvmStatic
    fun buildAddColumn(vararg parts: String) = StringBuilder().apply { parts.forEach { append(it) } }
}
