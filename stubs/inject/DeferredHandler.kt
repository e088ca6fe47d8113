// Stand-in for firebase-components Deferred.DeferredHandler, under the member name IndexedCallback overrides.
package inject

interface DeferredHandler {
    fun dispatchListenerResult(provider: Provider)
}
