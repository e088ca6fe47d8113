// Stand-in for firebase-components inject.Provider: supplies a value on get().
package inject

fun interface Provider {
    fun get(): Any?
}
