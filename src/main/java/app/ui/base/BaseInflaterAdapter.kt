/*
 * Base RecyclerView adapter that holds one LayoutInflater, made from the constructor's context,
 * for subclasses to inflate item views.
 */
package app.ui.base

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

abstract class BaseInflaterAdapter<VH : RecyclerView.ViewHolder>(context: Context) : RecyclerView.Adapter<VH>() {
    protected val inflater: LayoutInflater = LayoutInflater.from(context)
}
