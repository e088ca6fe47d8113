// Stand-in for viewpager2 FragmentStateAdapter's private grace-period runnable.
package app.dispatch2

open class DelayedRunnable(private val action: () -> Unit) : Runnable {
    override fun run() = action()
}
