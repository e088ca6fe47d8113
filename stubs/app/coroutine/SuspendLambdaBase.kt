// Stand-in for kotlin-stdlib's internal SuspendLambda: a suspend lambda that is its own continuation and can create fresh copies.
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class SuspendLambdaBase(@JvmField val arity: Int, @JvmField val completion: Continuation<Any>) : Continuation<Any> {
    override val context: CoroutineContext
        get() = completion.context

    abstract fun invokeSuspend(result: Any): Any

    abstract fun create(completion: Continuation<*>, value: Any): Continuation<Any>

    override fun resumeWith(result: Result<Any>) {
        val outcome = runCatching { invokeSuspend(result.getOrThrow()) }
        // The stdlib resumes completions in a loop; this recurses, so long chains deepen the
        // stack.
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) completion.resumeWith(outcome)
    }
}
