/*
 * Fills a RecyclerView from one untyped item list, choosing the row layout, view holder and model
 * class from the viewType fixed when the adapter is built. The caller assigns items, and then
 * RecyclerView calls getItemCount, onCreateViewHolder and onBindViewHolder. All three switch on
 * the same viewType, so the elements in items must match it: Symbol for 0 and 6, Favorite for 1,
 * Styling for 2 and 4, Font for 3 and 5, LangCfg for 7, and String otherwise. Creating a row
 * inflates a layout, checks that its required child views exist, wraps them in a binding and
 * attaches that binding to a new holder. Binding a row casts the holder and the item back and
 * writes the item's text into the bound view.
 */
package app.emoji

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui.base.BaseInflaterAdapter
import app.ui.binding.SwitchableCardBinding
import app.ui.binding.SwitchableLayoutBinding
import app.ui.binding.SwitchableTextBinding
import app.styling.FavoriteHolder
import app.styling.StylingHolder
import app.home.FontHolder
import app.home.StylingPreviewHolder
import app.home.NumberedFontHolder
import app.symbol.SymbolHolder
import app.lang.LangHolder
import app.text.TextHolder
import app.ui.binding.LanguageRowBinding
import com.rendanex.base2.model.Favorite
import com.rendanex.base2.model.Font
import com.rendanex.base2.model.LangCfg
import com.rendanex.base2.model.Styling
import com.rendanex.base2.model.Symbol
import com.rendanex.base2.R

/**
 * viewType is a constructor value, not a per-row type, so one adapter instance never mixes
 * layouts. A different kind of list needs a new adapter.
 */
class PickerAdapter(context: Context, val viewType : Int) : BaseInflaterAdapter<ViewHolder>(context) {
    /**
     * Holds the rows in display order with no element type. Each branch of onBindViewHolder casts
     * elements to its own model class, so a mismatched element throws ClassCastException when that
     * row is bound. Because the property is lateinit, it has to be assigned before RecyclerView
     * first asks for the count.
     */
    lateinit var items : ArrayList<*>

    /**
     * Every branch, including the fallback, returns items.size, so the count does not depend on
     * viewType.
     */
    override fun getItemCount(): Int = when(viewType){
        0 -> items.size
        1 -> items.size
        2 -> items.size
        3 -> items.size
        4 -> items.size
        5 -> items.size
        6 -> items.size
        7 -> items.size
        else -> items.size
    }

    /**
     * The itemType argument from RecyclerView is not consulted, and the layout comes from the
     * adapter's viewType. Any viewType outside 0 to 7, such as -1 or 8, falls through to the
     * text-art layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): ViewHolder {
        return when(viewType){
            0 -> {
                val view = inflater.inflate(R.layout.item_emoji, parent, false)
                val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txt_title)
                // A missing title view stops creation with an exception that names the resource
                // id, instead of producing a holder with no text view.
                if (titleText == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txt_title))
                }
                // The cast assumes the layout root is a RelativeLayout, and any other root type
                // throws ClassCastException here.
                val layout = view as RelativeLayout
                val binding = SwitchableLayoutBinding(layout, titleText, 0)
                val holder = EmojiHolder(layout)
                holder.binding = binding
                holder
            }
            1 -> {
                val view = inflater.inflate(R.layout.item_favorite, parent, false)
                // missingId always holds the id being checked at that moment, so the exception
                // after the nested checks names the first view that is absent from the layout.
                var missingId = R.id.btn_copy
                // The copy button is only checked for presence and is not handed to the binding.
                if (ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.btn_copy) != null) {
                    missingId = R.id.txt_content
                    val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txt_content)
                    if (titleText != null) {
                        val card = view as CardView
                        val binding = SwitchableCardBinding(card, titleText, 0)
                        val holder = FavoriteHolder(card)
                        holder.binding = binding
                        return holder
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            2 -> {
                val view = inflater.inflate(R.layout.item_favorite_styling, parent, false)
                var missingId = R.id.btn_copy
                if (ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.btn_copy) != null) {
                    missingId = R.id.btn_repeat
                    // For example, if btn_copy exists but btn_repeat does not, missingId is
                    // btn_repeat when control reaches the throw, so the message names that id.
                    if (ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.btn_repeat) != null) {
                        missingId = R.id.txt_content
                        val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txt_content)
                        if (titleText != null) {
                            val card = view as CardView
                            val binding = SwitchableCardBinding(card, titleText, 1)
                            val holder = StylingHolder(card)
                            holder.binding = binding
                            return holder
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            3 -> {
                val view = inflater.inflate(R.layout.item_font, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The inflated root is itself the text view, so it is passed as both the root and
                // the text field of the binding.
                val secondText = view as AppCompatTextView
                val binding = SwitchableTextBinding(secondText, secondText, 0)
                val holder = FontHolder(secondText)
                holder.binding = binding
                holder
            }
            4 -> {
                val view = inflater.inflate(R.layout.item_styling, parent, false)
                var missingId = R.id.btn_copy
                if (ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.btn_copy) != null) {
                    missingId = R.id.btn_select
                    if (ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.btn_select) != null) {
                        missingId = R.id.txt_content
                        val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txt_content)
                        if (titleText != null) {
                            val layout = view as RelativeLayout
                            val binding = SwitchableLayoutBinding(layout, titleText, 4)
                            val holder = StylingPreviewHolder(layout)
                            holder.binding = binding
                            return holder
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            5 -> {
                val view = inflater.inflate(R.layout.item_font_numbered, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val secondText = view as AppCompatTextView
                val binding = SwitchableTextBinding(secondText, secondText, 1)
                val holder = NumberedFontHolder(secondText)
                holder.binding = binding
                holder
            }
            6 -> {
                val view = inflater.inflate(R.layout.item_kaomoji, parent, false)
                var missingId = R.id.label
                // The label view is looked up only to confirm that it exists, and only txt_title
                // is kept in the binding.
                if (ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.label) != null) {
                    missingId = R.id.txt_title
                    val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txt_title)
                    if (titleText != null) {
                        val layout = view as RelativeLayout
                        val binding = SwitchableLayoutBinding(layout, titleText, 1)
                        val holder = SymbolHolder(layout)
                        holder.binding = binding
                        return holder
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            7 -> {
                val view = inflater.inflate(R.layout.item_language, parent, false)
                var missingId = R.id.img_check
                // Unlike the other branches, this one stores the check icon in the binding, so
                // onBindViewHolder can toggle the icon's selected state.
                val selectedIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.img_check)
                if (selectedIcon != null) {
                    missingId = R.id.txt_title
                    val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txt_title)
                    if (titleText != null) {
                        val layout = view as RelativeLayout
                        val binding = LanguageRowBinding(layout, selectedIcon, titleText, 9)
                        val holder = LangHolder(layout)
                        holder.binding = binding
                        return holder
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                // These rows show plain strings, so onBindViewHolder expects items to hold String
                // values for this layout.
                val view = inflater.inflate(R.layout.item_text_art, parent, false)
                val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txt_title)
                if (titleText == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txt_title))
                }
                val layout = view as RelativeLayout
                val binding = SwitchableLayoutBinding(layout, titleText, 3)
                val holder = TextHolder(layout)
                holder.binding = binding
                holder
            }
        }
    }

    /**
     * Each branch first casts the holder to the class created for the same viewType in
     * onCreateViewHolder, so the branches of the two methods have to stay in step. After that
     * smart cast, binding is read from the holder.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        when(viewType){
            0 -> {
                viewHolder as EmojiHolder
                val emoji = items[position] as Symbol
                viewHolder.binding.titleText.text = emoji.sym
            }
            1 -> {
                viewHolder as FavoriteHolder
                val favorite = items[position] as Favorite
                viewHolder.binding.titleText.text = favorite.content
            }
            2 -> {
                viewHolder as StylingHolder
                val styling = items[position] as Styling
                // Both styling branches show the same styledTextWithFont result and differ only in
                // the row layout and holder.
                viewHolder.binding.titleText.text = styling.styledTextWithFont()
            }
            3 -> {
                viewHolder as FontHolder
                val item = items[position] as Font
                // isSelected is set on every bind, including to false, so a recycled view that
                // showed a selected font does not carry that state over to an unselected one.
                viewHolder.binding.secondText.isSelected = item.isSelect
                viewHolder.binding.secondText.text = item.preview
            }
            4 -> {
                viewHolder as StylingPreviewHolder
                val styling = items[position] as Styling
                viewHolder.binding.titleText.text = styling.styledTextWithFont()
            }
            5 -> {
                viewHolder as NumberedFontHolder
                val item = items[position] as Font
                // Rows are numbered from 1, for example "3. " followed by the preview.
                viewHolder.binding.secondText.text = (position + 1).toString() + ". " + item.preview
            }
            6 -> {
                viewHolder as SymbolHolder
                val sym = items[position] as Symbol
                viewHolder.binding.titleText.text = sym.sym
            }
            7 -> {
                viewHolder as LangHolder
                // The title is set through setText, and the check icon's selected flag follows
                // lang.isSelect. Like the font rows, the flag is reset on each bind.
                val lang = items[position] as LangCfg
                (viewHolder.binding.title as AppCompatTextView).setText(lang.title)
                (viewHolder.binding.selectedIcon as ImageView).isSelected = lang.isSelect
            }
            else -> {
                viewHolder as TextHolder
                // requestLayout is called after the text changes so that the row is measured again
                // for the new string.
                viewHolder.binding.titleText.apply {
                    text = items[position] as String
                    requestLayout()
                }
            }
        }
    }
}
