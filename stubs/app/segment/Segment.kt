// Stand-in for kotlinx.coroutines.internal.Segment (internal): a numbered node of a segment list that counts cleaned slots.
package app.segment

import kotlin.coroutines.CoroutineContext

abstract class Segment<S : Segment<S>>(@JvmField val id: Long, @JvmField var prev: S?, @JvmField var pointers: Int) {
    abstract val size: Int

    abstract fun cancelCell(index: Int, context: CoroutineContext?)

    @JvmField var cleanedSlots = 0

    fun onSlotCleaned() {
        cleanedSlots++
    }
}
