/*
 * Creates segments exactly as SegmentFactory does, but is visible outside the module.
 */
package app.coroutines

import app.coroutines.sync.SemaphoreSegment

object SegmentFactory2 : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }
}
