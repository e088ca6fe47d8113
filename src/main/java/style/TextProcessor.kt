package style

/** Kind 29: an object Home keeps but never reads. */
class TextProcessor(val kind: Int)
