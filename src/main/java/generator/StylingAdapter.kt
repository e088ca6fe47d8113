/*
 * Drives a list with three row types chosen by position: type 0 for variant rows below items.size,
 * type 1 for the trailing "more" row, and type 2 for the single empty-state row when items is
 * empty. Only types 0 and 2 are bound, so the "more" row keeps its inflated look.
 */
package generator

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.rendanex.base2.R
import com.rendanex.base2.model.Styling
import com.rendanex.base2.ui.gen.NameStylingActivity

/**
 * Name styling's variants: one row each (the styled name, a detail button and a "use" button),
 * then a "more" row; with no variant, one row saying [noMatchingText].
 */
class StylingAdapter(private val activity: NameStylingActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = ArrayList<Styling>()
    var noMatchingText = ""

    /**
     * For example, 3 items give 4 rows, with positions 0 to 2 as variants and 3 as "more"; 0 items
     * give 1 row.
     */
    override fun getItemCount() = if (items.isEmpty()) 1 else items.size + 1

    override fun getItemViewType(position: Int) = if (items.isEmpty()) 2 else if (position < items.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        val row = when (viewType) {
            0 -> inflater.inflate(R.layout.item_name_styling, parent, false)
            1 -> inflater.inflate(R.layout.item_more, parent, false)
            else -> AppCompatTextView(activity).apply { gravity = Gravity.CENTER; setPadding(24, 48, 24, 48); layoutParams = RecyclerView.LayoutParams(-1, -2) }
        }
        // An anonymous holder is enough because binding finds its views through itemView each
        // time.
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // This reads items[position], so any change to items must be followed by a notify call
            // to keep the row count in step.
            0 -> holder.itemView.findViewById<TextView>(R.id.txt_content).text = items[position].styledTextWithFont()
            2 -> (holder.itemView as TextView).text = noMatchingText
        }
    }
}
