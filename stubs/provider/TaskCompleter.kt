// Stand-in for firebase-components Deferred.DeferredHandler, under the member name DispatchRunnable calls.
package provider

import inject.Provider

fun interface TaskCompleter {
    fun onProvided(supplier: Provider)
}
