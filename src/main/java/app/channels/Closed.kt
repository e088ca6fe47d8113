package app.channels

/**
 * A closed marker with an optional cause; two instances are equal only when their causes are
 * equal.
 */
internal class Closed(
        @JvmField val cause: Throwable?
) : EmojiPageFragment() {
    override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
    override fun hashCode(): Int = cause?.hashCode() ?: 0
    override fun toString(): String = "Closed($cause)"
}
