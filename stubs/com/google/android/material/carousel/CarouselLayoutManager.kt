// Stand-in for material CarouselLayoutManager (not in material 1.4.0): n0 refreshes its keylines.
package com.google.android.material.carousel

open class CarouselLayoutManager {
    open fun n0() {}
}
