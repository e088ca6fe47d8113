// Stand-in for material RadialViewGroup under its shrunk name (internal in material 1.4.0): f updates its children's layout.
package com.google.android.material.timepicker

open class e_2 {
    open fun f() {}
}
