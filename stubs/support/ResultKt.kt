// Stand-in for kotlin's internal ResultKt.throwOnFailure (not callable from source).
package support

object ResultKt {
    /** Rethrows when the resumed value is a failed Result. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }
}
