package com.google.android.gms.internal.ads

import android.view.View
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding

/** Kind 9, the only kind built: the views of a language row, its selected icon [s] and its title [t]. */
class Wq(private val root: RelativeLayout, @JvmField val s: View, @JvmField val t: View, val kind: Int) : ViewBinding {
    override fun getRoot(): View = root
}
