// Stand-in for androidx.core's R.styleable under its shrunk name: d = GradientColor, e = GradientColorItem.
package D

object a_2 {
    @JvmField val d: IntArray = androidx.core.R.styleable.GradientColor
    @JvmField val e: IntArray = androidx.core.R.styleable.GradientColorItem
}
