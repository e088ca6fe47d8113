// Stand-in for kotlinx.coroutines BufferedChannel (1.7+, internal) as a segment's owner sees it.
package app.channels

open class GroupPagerAdapter {
    /** Called when a receiver's cell is cancelled; the plain channel has nothing to wait for. */
    open fun onReceiveCancelled(globalIndex: Long) {}
}
