// Stand-in for kotlin-stdlib's internal ContinuationImpl: like BaseRestrictedContinuation, with its own context.
package continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

abstract class BaseContinuation(completion: Continuation<Any?>, private val ownContext: CoroutineContext) :
    BaseRestrictedContinuation(completion) {
    override val context: CoroutineContext
        get() = ownContext
}
