// Stand-in for firebase Clock.DefaultClock (kind 1): the wall clock.
package fragment

class Throttle(@JvmField val kind: Int) {
    fun currentTimeMillis() = System.currentTimeMillis()
}
