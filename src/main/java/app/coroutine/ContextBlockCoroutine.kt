/*
 * Runs block once with receiver and this as continuation, then returns the value it is resumed
 * with. Unlike the restricted variant, it passes a CoroutineContext to BaseContinuation. label
 * moves 0 to 1 to 2, and a third resume throws.
 */
package app.coroutine

import continuations.BaseContinuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

import kotlin.jvm.functions.Function2

import support.ResultKt

class ContextBlockCoroutine(completion: Continuation<Any?>, context: CoroutineContext,
	@JvmField val block: Function2<*, *, *>,
	@JvmField val receiver: Continuation<Any?>
):BaseContinuation(completion, context){
  /**
   * 0 means not started, 1 means block invoked, 2 means finished; no other value is handled.
   */
  @JvmField var label = 0

  @Suppress("UNCHECKED_CAST")
  override fun invokeSuspend(result: Any?): Any? =
	  when (label) {
		0->{
		  label = 1; ResultKt.throwOnFailure(result)
		  (block as Function2<Continuation<Any?>, Continuation<Any?>, Any?>).invoke(receiver, this)
		}
		1->{
		  label = 2; ResultKt.throwOnFailure(result); result
		}
		else->throw IllegalStateException("This coroutine had already completed")
	  }
}
