// Stand-in for play-services ListenerHolder: passes a value to the held listener.
package app.ui.base

class ListenerHolder(private val listener: (Any?) -> Unit) {
    fun deliver(value: Any?) = listener(value)
}
