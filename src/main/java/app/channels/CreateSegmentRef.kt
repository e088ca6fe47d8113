package app.channels

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference that builds the segment following a given one, with the next id, the same
 * channel and zero pointers.
 */
internal class CreateSegmentRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Long, ChannelSegment, Any?> {
    override fun invoke(p1: Long, p2: ChannelSegment): ChannelSegment {
        // Throws NullPointerException if the previous segment has no channel.
        return ChannelSegment(p1, p2, p2.channel!!, 0)
    }

    companion object {
        /**
         * One shared instance, so callers need no new reference per use.
         */
        @JvmField
        val CREATE_SEGMENT = CreateSegmentRef(2, ChannelKt::class.java, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1)
    }
}
