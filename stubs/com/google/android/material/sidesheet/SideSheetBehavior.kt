// Stand-in for material SideSheetBehavior (not in material 1.4.0): drag helper i, state h, setStateInternal s.
package com.google.android.material.sidesheet

import android.view.View
import androidx.customview.widget.ViewDragHelper

open class SideSheetBehavior<V : View> {
    class DragHelper(private val helper: ViewDragHelper) {
        fun continueSettling() = helper.continueSettling(true)
    }

    @JvmField var i: DragHelper? = null
    @JvmField var h = 3

    fun s(state: Int) {
        // Only stores the state; material also notifies its callbacks.
        h = state
    }
}
