/*
 * Drives a two-step continuation. On the first resume it rethrows any failure, sets label to 1 and
 * calls block with receiver and this. On the second resume it returns result. Any later resume
 * throws IllegalStateException.
 */
package app.coroutine

import continuations.BaseRestrictedContinuation

import kotlin.coroutines.Continuation

import kotlin.jvm.functions.Function2

import support.ResultKt

class BlockCoroutine(
	completion: Continuation<Any?>, @JvmField val receiver: Continuation<Any?>,
	@JvmField val block: Function2<*, *, *>
):BaseRestrictedContinuation(completion){
  /**
   * State index: 0 before block runs, 1 while waiting for its result, 2 once done.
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
