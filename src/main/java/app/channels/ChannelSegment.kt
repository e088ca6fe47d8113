/*
 * Stores a fixed block of channel cells, each made of an element slot and a state slot in one
 * atomic array. cancelCell turns a parked waiter into an interrupted marker through casState,
 * clears the element, and then calls onCellProcessed. That call reports cancelled receivers to the
 * owning channel by their global cell position.
 */
package app.channels

import app.concurrent.SuspendedWaiter
import app.flow.Element
import app.segment.Segment
import app.state.CellState
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

internal class ChannelSegment(id: Long, prev: ChannelSegment?, @JvmField val channel: GroupPagerAdapter?, pointers: Int) : Segment<ChannelSegment>(id, prev, pointers) {
    override val size: Int
        get() = SEGMENT_SIZE
    @JvmField
    val cells = AtomicReferenceArray<Any?>(SEGMENT_SIZE * 2)
    fun getState(index: Int): Any? = cells[index * 2 + 1]
    fun setState(index: Int, value: CellState?) {
        cells[index * 2 + 1] = value
    }

    // Retries as long as the cell still holds the expected state
    fun casState(expected: Any?, index: Int, update: Any?): Boolean {
        val position = index * 2 + 1
        do {
            if (cells.compareAndSet(position, expected, update)) return true
        } while (cells[position] === expected)
        return false
    }

    fun setElement(index: Int, value: Element?) {
        // An ordered lazy write, cheaper than a volatile set, though other threads may see it
        // slightly later.
        cells.lazySet(index * 2, value)
    }

    fun onCellProcessed(index: Int, receiver: Boolean) {
        if (receiver) {
            // The global position is id * SEGMENT_SIZE + index, so segment 2, cell 5 gives 2 *
            // SEGMENT_SIZE + 5. onSlotCleaned runs for senders and receivers alike.
            channel!!.onReceiveCancelled(id * SEGMENT_SIZE + index)
        }
        onSlotCleaned()
    }

    override fun cancelCell(index: Int, context: CoroutineContext?) {
        // Indices from SEGMENT_SIZE upwards denote a cancelled sender
        val isSender = index >= SEGMENT_SIZE
        var cellIndex = index
        if (isSender) {
            cellIndex -= SEGMENT_SIZE
        }
        cells[cellIndex * 2]
        while (true) {
            val state = getState(cellIndex)
            // A parked waiter is swapped for the matching interrupted marker. If another thread
            // changes the state first, the loop reads it again.
            if (state !is SuspendedWaiter && state !is Waiter) {
                if (state !== INTERRUPTED_SEND && state !== INTERRUPTED_RCV) {
                    // Another thread is in the middle of resuming this cell, so spin until the
                    // state settles.
                    if (state === RESUMING_BY_EB || state === RESUMING_BY_RCV) {
                        continue
                    }
                    // Finished, buffered or closed cells need no change. Any other state throws
                    // IllegalStateException.
                    if (state !== DONE_RCV && state !== BUFFERED && state !== CHANNEL_CLOSED) {
                        error("unexpected state: $state")
                    }
                } else {
                    // Already interrupted, so only the stored element is dropped.
                    setElement(cellIndex, null)
                    if (isSender) {
                        channel!!
                        return
                    }
                }
            } else {
                if (!casState(state, cellIndex, if (isSender) INTERRUPTED_SEND else INTERRUPTED_RCV)) {
                    continue
                }
                setElement(cellIndex, null)
                onCellProcessed(cellIndex, !isSender)
                if (isSender) {
                    channel!!
                }
            }
            return
        }
    }
}
