package app.ui.base

import android.content.Context
import android.view.LayoutInflater

import t0.z_2

/**
 * Subclasses inflate item views with this inflater.
 */
abstract class BaseInflaterAdapter(context: Context) : z_2() {
    protected val inflater: LayoutInflater = LayoutInflater.from(context)
}
