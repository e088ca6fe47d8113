/*
 * Lets the user build a styled name from a text field, three labels for left, middle and right
 * symbols, and a list of styled variants kept in step with them. Symbols come from a picker
 * fragment in picker_container. onSymbolSelected and onDelete edit whichever view
 * findFocusedTarget returns. updateStyling then copies the field and labels into styling,
 * refreshes the character counter and pushes the new config into every list entry. loadStyle shows
 * a loading dialog and starts RandomSymbolTask with the current styling. setupViews must run
 * before the other methods, since they all cast binding to SearchResultsBinding.
 */
package com.rendanex.base2.ui.gen

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseActivity
import app.util.ActionHandler
import app.ui.recycler.ItemClickSupport
import com.rendanex.ad.view.Banner
import com.rendanex.base2.model.Styling
import com.rendanex.base2.model.Symbol
import databinding.LoadingDialogBinding
import app.ui.binding.SearchResultsBinding
import decoration.SpacingDecoration
import generator.ActionClickListener
import generator.AnimationEndListener
import generator.InputWatcher
import generator.RandomSymbolTask
import generator.StylingAdapter
import generator.StylingClickListener
import listeners.FocusListener
import app.dalrorio.PickerListener
import app.dalrorio.PickerOption
import picker.SymbolFlyAnimation
import app.dalrorio.DalroRioFragment
import androidx.viewbinding.ViewBindings
import java.lang.ref.WeakReference
import java.util.ArrayList
import app.util.AppStatics
import com.rendanex.base2.R

class NameStylingActivity : BaseActivity(), PickerListener {
    /**
     * Handed to the picker through option(); it starts as null.
     */
    var dalroRio: PickerOption? = null
    /**
     * Set by loadStyle and cleared by onDelete when the name field is the target. isAdsEnabled
     * does not start a new load while it is set.
     */
    var styleLoading = false
    var selectedField: Int = 0
    /**
     * Current name and its three symbol parts. It is replaced whole when the intent carries a
     * Styling; otherwise its content is filled from the intent or the default string.
     */
    var styling = Styling()
    /**
     * Shared with the StylingAdapter. updateStyling copies styling's config into each entry and
     * redraws the list.
     */
    val styleList = ArrayList<Styling>()
    /** Pages of variants listed; "more" adds one. */
    var count = 1

    override fun isAdsEnabled(): Boolean {
        val f = supportFragmentManager
        val pickerFragment = f.findFragmentById(R.id.picker_container)
        // While the picker is visible it is hidden instead of showing the ad, and styles are
        // reloaded unless a load is already flagged. True is returned either way.
        if (pickerFragment != null && pickerFragment is DalroRioFragment && pickerFragment.isVisible) {
            val transaction = f.beginTransaction()
            transaction.hide(pickerFragment)
            transaction.commit()
            if (!styleLoading) {
                loadStyle()
            }
            return true
        }
        // No picker open, so the full-screen ad is shown.
        adProvider!!.showFullScreenAd(this, ActionHandler(2, this))
        return true
    }

    override fun setupViews() {
        val view = layoutInflater.inflate(R.layout.activity_name_styling, null, false)
        // Tracks the id of the view being looked up, for the error message below
        var missingId = R.id.banner
        // header_layout, label_container and txt_title only have to be present; they are not
        // passed to the binding.
        if (ViewBindings.findChildViewById<Banner>(view, R.id.banner) != null) {
            missingId = R.id.back_button
            val backButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.back_button)
            if (backButton != null) {
                missingId = R.id.txt_action
                val actionButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txt_action)
                if (actionButton != null) {
                    missingId = R.id.header_layout
                    if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.header_layout) != null) {
                        missingId = R.id.label_container
                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.label_container) != null) {
                            missingId = R.id.input_text
                            val queryInput = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.input_text)
                            if (queryInput != null) {
                                missingId = R.id.picker_container
                                val pickerContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.picker_container)
                                if (pickerContainer != null) {
                                    missingId = R.id.fly_icon
                                    val emptyIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.fly_icon)
                                    if (emptyIcon != null) {
                                        missingId = R.id.clear_button
                                        val clearButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.clear_button)
                                        if (clearButton != null) {
                                            missingId = R.id.label_left
                                            val firstLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.label_left)
                                            if (firstLabel != null) {
                                                missingId = R.id.label_mid
                                                val secondLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.label_mid)
                                                if (secondLabel != null) {
                                                    missingId = R.id.label_right
                                                    val thirdLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.label_right)
                                                    if (thirdLabel != null) {
                                                        missingId = R.id.item_list
                                                        val resultList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.item_list)
                                                        if (resultList != null) {
                                                            missingId = R.id.txt_counter
                                                            val footerText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txt_counter)
                                                            if (footerText != null) {
                                                                missingId = R.id.txt_title
                                                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txt_title) != null) {
                                                                    binding = SearchResultsBinding(view as RelativeLayout, backButton,
                                                                        actionButton, queryInput, pickerContainer, emptyIcon, clearButton,
                                                                        firstLabel, secondLabel, thirdLabel, resultList, footerText)
                                                                    return
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package:type/entry name for the exception text.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupContent() {
        // A Styling carried by the intent wins. Otherwise only the arg_content text is taken, and
        // a missing or empty value falls back to default_content.
        if (intent != null) {
            val received = AppStatics.stylingOf(intent)
            if (received == null) {
                val c: String? = intent.getStringExtra("arg_content")
                if (c != null && c.length != 0) {
                    styling.content = c
                } else {
                    styling.content = getString(R.string.default_content)
                }
            } else {
                this.styling = received
            }
        }
        with(binding as SearchResultsBinding) {
            // The field shows the content, or default_content when the content is empty. The
            // counter below first writes the field's text back into styling.content, so the two
            // match before the length is measured.
            queryInput.setText(styling.content.ifEmpty { getString(R.string.default_content) })
            firstLabel.text = styling.left; secondLabel.text = styling.mid; thirdLabel.text = styling.right
            // The counter shows the length of the styled name, symbols included.
            this.footerText.text = getString(R.string.count_characters, styling.apply { content = queryInput.text.toString() }.styledText().length)
            // The adapter shares styleList, so in-place changes from updateStyling show up after
            // notifyDataSetChanged.
            val adapter = StylingAdapter(this@NameStylingActivity)
            adapter.items = styleList
            adapter.noMatchingText = getString(R.string.no_matching)
            this.resultList.adapter = adapter
            this.resultList.layoutManager = LinearLayoutManager(this@NameStylingActivity)
            this.resultList.addItemDecoration(SpacingDecoration(resources.getDimension(R.dimen.styling_item_spacing).toInt(), 0))
            // Row clicks and clicks on a row's btn_detail and label children all go to
            // StylingClickListener instances.
            val clickHelper = ItemClickSupport.addTo(this.resultList)
            val childIds = intArrayOf(R.id.btn_detail, R.id.label)
            clickHelper.onItemClickListener = StylingClickListener(this@NameStylingActivity)
            clickHelper.itemIds = childIds
            clickHelper.childClickListener = StylingClickListener(this@NameStylingActivity)
            val labelClickListener = ActionClickListener(this@NameStylingActivity, 0)
            // The system keyboard stays closed on focus; symbols arrive through onSymbolSelected
            // instead.
            queryInput.showSoftInputOnFocus = false
            queryInput.onFocusChangeListener = FocusListener(2, this@NameStylingActivity)
            queryInput.setOnClickListener(ActionClickListener(this@NameStylingActivity, 1))
            queryInput.addTextChangedListener(InputWatcher(this@NameStylingActivity, 0))
            this.titleText.setOnClickListener(ActionClickListener(this@NameStylingActivity, 2))
            // All three labels share one listener.
            this.firstLabel.setOnClickListener(labelClickListener)
            this.secondLabel.setOnClickListener(labelClickListener)
            this.thirdLabel.setOnClickListener(labelClickListener)
            this.backButton.setOnClickListener(ActionClickListener(this@NameStylingActivity, 3))
        }
        // The first load runs only after the list and listeners are wired, using the styling set
        // up above.
        loadStyle()
    }

    /**
     * The name field wins when it is focused. Otherwise the first activated label in left, middle,
     * right order is returned. When there is neither, it returns null and the callers do nothing.
     */
    fun findFocusedTarget(): TextView? = with(binding as SearchResultsBinding) {
        when {
            queryInput.isFocused -> queryInput
            firstLabel.isActivated -> firstLabel
            secondLabel.isActivated -> secondLabel
            thirdLabel.isActivated -> thirdLabel
            else -> null
        }
    }

    fun loadStyle() {
        // Set before the dialog and task start, so isAdsEnabled does not start a second load in
        // the meantime.
        styleLoading = true
        Log.d("NameStylingActivity", "loadStyle")
        val message = getString(R.string.loading)
        // The dialog is skipped while finishing. Any exception while showing it is caught, so the
        // task below still starts.
        if (!isFinishing) {
            try {
                if (!progressDialog.isShowing) {
                    progressDialog.show()
                }
                val loading = progressDialog
                if (loading != null) {
                    val dialogBinding = loading.binding as LoadingDialogBinding
                    // 8 is View.GONE and 0 is View.VISIBLE, so the message line is hidden when the
                    // string is empty.
                    dialogBinding.messageText.visibility = if (message.length == 0) 8 else 0
                    (loading.binding as LoadingDialogBinding).messageText.text = message
                }
            } catch (e: Exception) {
            }
        }
        // Passes the styling reference to RandomSymbolTask under the key random_symbol.
        this.runTaskOnce("random_symbol", RandomSymbolTask(this@NameStylingActivity, styling, 0))
    }

    /**
     * Reads the field and labels back into styling, so it must follow any edit made to them. It
     * then recounts characters and copies the new config into every list entry before redrawing.
     */
    fun updateStyling() {
        with(styling) {
            with(binding as SearchResultsBinding) {
                left = firstLabel.text.toString()
                right = thirdLabel.text.toString()
                mid = secondLabel.text.toString()
                content = queryInput.text.toString()
                Log.d("NameStylingActivity", "updateStyling$content/${queryInput.text}")
                footerText.text =
                    getString(R.string.count_characters, styledText().length)
                // Entries are updated in place, so the adapter, which holds the same list, sees
                // them without being given a new list.
                styleList.forEach { it.copyConfig(styling) }
                resultList.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun option(): PickerOption? {
        return dalroRio
    }

    /**
     * Example: the name field holds "Ana" with the cursor after "A", and the symbol "★" gives
     * "A★na". If instead the left label is active and holds "✦", it becomes "✦★". With no target
     * the symbol is dropped and nothing is redrawn.
     */
    override fun onSymbolSelected(symbol: Symbol) {
        val sym = symbol.sym
        val target = findFocusedTarget()
            ?: return
        when (target) {
            is AppCompatEditText -> {
                // Inserts at the cursor; labels, in the branch below, only ever get symbols
                // appended at the end.
                target.text?.insert(target.selectionStart, sym)
            }

            else -> {
                val label = target as AppCompatTextView
                label.text = label.text.toString() + sym
            }
        }
        updateStyling()
    }

    override fun onPickerHidden(show: Boolean) {}

    override fun onDelete(all: Boolean) {
        // A full delete clears only the name field, and only when it is the target; activated
        // labels are left as they are.
        if (all) {
            val v = findFocusedTarget()
                ?: return
            if (v.id == R.id.input_text) {
                (v as AppCompatEditText).setText("")
                styleLoading = false
                updateStyling()
            }
        } else {
            // Any single delete aimed at the name field clears styleLoading, so isAdsEnabled will
            // reload when the picker is next hidden.
            val focused = findFocusedTarget()
            if (focused != null && focused.id == R.id.input_text) {
                styleLoading = false
            }
            findFocusedTarget()?.also { focus ->
                when (focus) {
                    is AppCompatEditText -> {
                        // Removes one code point before the cursor. Example: "Ana😁" with the
                        // cursor at 5 gives the emoji from codePointBefore, so n is 2; chars 3 to
                        // 5 go and the cursor moves to 3.
                        val pos = focus.selectionStart
                        // At position 0 nothing is removed, though updateStyling below still runs.
                        if (pos > 0) {
                            focus.text?.let { text ->
                                val n = Character.charCount(Character.codePointBefore(text, pos))
                                focus.setText(text.delete(pos - n, pos))
                                focus.setSelection(pos - n)
                            }
                        }
                    }
                    is AppCompatTextView -> {
                        val current = focus.text.toString()
                        // A one-char label is emptied outright. A label holding only a surrogate
                        // pair has length 2, so it goes to the other branch, which also empties
                        // it.
                        if (current.length <= 1) {
                            focus.text = ""
                        } else {
                            // Cuts the last symbol, two chars when it is a surrogate pair.
                            focus.text = current.subSequence(0, current.length - Character.charCount(current.codePointBefore(current.length)))
                        }
                    }
                }
                // Runs after every single delete that found a target, even when nothing was
                // removed.
                updateStyling()
            }
        }
    }

    /**
     * Places fly_icon at v's window position, then animates it toward clear_button over 800 ms. It
     * scales from its own size to a size taken from the clear button.
     */
    override fun startAminFavoriteSym(v: View) {
        val location = intArrayOf(0, 0)
        v.getLocationInWindow(location)
        with(binding as SearchResultsBinding) {
            emptyIcon.apply {
                visibility = View.VISIBLE
                x = location[0].toFloat()
                y = location[1].toFloat()
            }
            val animation = SymbolFlyAnimation()
            // A WeakReference does not keep the activity from being collected while the animation
            // runs.
            animation.activityRef = WeakReference(this@NameStylingActivity)
            val source = emptyIcon
            animation.sourceView = source
            animation.startWidth = source.width.toFloat()
            animation.startHeight = source.height.toFloat()
            animation.duration = 800
            val target = clearButton
            animation.targetView = target
            animation.endWidth = target.width.toFloat()
            animation.endHeight = target.width.toFloat()
            animation.endListener = AnimationEndListener(0)
            animation.start()
        }
    }

    /** Makes [label] (none: the name field) the target of picked symbols and opens the symbol picker. */
    fun showPicker(label: View?) {
        with(binding as SearchResultsBinding) {
            // Activates the given label and deactivates the other two, so at most one label is a
            // target; with null, all three are off.
            for (l in arrayOf(firstLabel, secondLabel, thirdLabel)) l.isActivated = l == label
            // Focusing the root takes focus from the name field, so findFocusedTarget falls
            // through to the activated label.
            if (label != null) root.apply { isFocusableInTouchMode = true; requestFocus() }
        }
        // The picker fragment is shown in picker_container, where isAdsEnabled later finds and
        // hides it.
        DalroRioFragment.showIn(supportFragmentManager, R.id.picker_container)
    }

    companion object {
        const val defaultMode = 0
    }
}
