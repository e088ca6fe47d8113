package app.coroutines

import kotlinx.coroutines.sync.SemaphoreSegment

object SegmentFactory2 : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    /**
     * Creates each new segment with no permits in use, chained after prev.
     */
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return kotlinx.coroutines.sync.SemaphoreSegment(id, prev, 0)
    }
}
