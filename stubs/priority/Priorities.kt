// Stand-in for datatransport PriorityMapping: a priority from its stored int.
package priority

object Priorities {
    enum class Priority { DEFAULT, VERY_LOW, HIGHEST }

    @JvmStatic fun fromInt(value: Int) = Priority.values()[value]
}
