// Stand-in for firebase-components Lazy: gets the provider's value once, on first use.
package persistence

import inject.Provider

class PreferenceStorage(private val provider: Provider) {
    private val value by lazy { provider.get() }

    fun get() = value
}
