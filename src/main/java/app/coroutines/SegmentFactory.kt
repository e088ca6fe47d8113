/*
 * Builds each new SemaphoreSegment from its id and previous segment, passing 0 as the third
 * argument.
 */
package app.coroutines

import app.coroutines.sync.SemaphoreSegment

internal object SegmentFactory :
    Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return  SemaphoreSegment(id, prev, 0)
    }
}
