package app.flow

import kotlinx.coroutines.CoroutineScope
import app.coroutine.CoroutineSingletons
import support.ResultKt
import kotlin.coroutines.Continuation

/**
 * Runs a two-argument suspending block against a fixed receiver as a resumable state machine.
 * invoke checks that its argument is a CoroutineScope, creates a fresh copy bound to the caller's
 * completion and starts it.
 */
class ScopedSuspendLambda(@JvmField val block: Function2<Any, Continuation<Any>, Any>, @JvmField val receiver: Any, completion: Continuation<*>) : app.coroutine.SuspendLambdaBase(2, completion as Continuation<Any>), Function2<Any, Continuation<Any>, Any> {
    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any): Any {
        val coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED

        // Label 0 is the first run and label 1 a resumption after suspension. Any other label
        // throws.
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // Set before calling the block, so that a resumption after suspension takes the
                // label 1 branch.
                label = 1
                val outcome = block.invoke(receiver, this)
                return if (outcome === coroutine_SUSPENDED) coroutine_SUSPENDED else outcome
            }
            1 -> {
                ResultKt.throwOnFailure(result)
                return result
            }
        }

        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    override fun create(completion: Continuation<*>, value: Any): Continuation<Any> {
        return ScopedSuspendLambda(block, receiver, completion)
    }

    /**
     * The scope only passes the cast; the block is always invoked with receiver, and a non-scope
     * argument throws ClassCastException.
     */
    override operator fun invoke(p1: Any, completion: Continuation<Any>): Any {
        val scope = p1 as CoroutineScope

        return (create(completion, scope) as ScopedSuspendLambda).invokeSuspend(Unit)
    }

}
