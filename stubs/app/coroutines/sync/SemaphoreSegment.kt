// Stand-in for kotlinx.coroutines.sync.SemaphoreSegment (private in kotlinx-coroutines 1.6.4): a numbered segment linked to the previous one.
package app.coroutines.sync

class SemaphoreSegment(@JvmField val id: Long, @JvmField val prev: SemaphoreSegment?, @JvmField val pointers: Int)
