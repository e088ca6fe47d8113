// Stand-in for lifecycle-viewmodel 2.5+ CreationExtras (the closure has 2.3.1): a map of extras.
package app.core

open class Extras(kind: Int) {
    @JvmField val map: MutableMap<Any?, Any?> = LinkedHashMap()
}
