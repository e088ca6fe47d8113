// Stand-in for kotlinx.coroutines BufferedChannel internals (1.7+, absent from 1.6.4): the file class, the segment size and the cell-state markers.
@file:JvmName("ChannelStates")

package app.channels

object ChannelKt

const val SEGMENT_SIZE = 32

private class CellMarker(private val name: String) {
    override fun toString() = name
}

@JvmField val BUFFERED: Any = CellMarker("BUFFERED")
@JvmField val RESUMING_BY_RCV: Any = CellMarker("S_RESUMING_BY_RCV")
@JvmField val RESUMING_BY_EB: Any = CellMarker("RESUMING_BY_EB")
@JvmField val INTERRUPTED_SEND: Any = CellMarker("INTERRUPTED_SEND")
@JvmField val INTERRUPTED_RCV: Any = CellMarker("INTERRUPTED_RCV")
@JvmField val DONE_RCV: Any = CellMarker("DONE_RCV")
@JvmField val CHANNEL_CLOSED: Any = CellMarker("CHANNEL_CLOSED")
