package com.rendanex.base2.ui.home

import L0.j
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseActivity
import app.ui.binding.MainScreenBinding
import click.ClickHelper
import com.google.android.gms.internal.measurement.L1_2
import com.google.android.material.tabs.TabLayout
import com.rendanex.ad.view.Banner
import com.rendanex.base2.R
import com.rendanex.base2.model.StyleConfig
import com.rendanex.base2.model.Styling
import com.rendanex.base2.model.Symbol
import com.rendanex.base2.ui.emoji.EmojiActivity
import com.rendanex.base2.ui.kao.KaomojiActivity
import com.rendanex.base2.ui.textpic.TextPicActivity
import dialog.NoticeDialog
import e0.F_2
import e0.a_2
import app.emoji.PickerAdapter
import app.emoji.SymbolTask
import f5.b_2
import app.home.AdDialog
import home.HomeAdCallback
import app.home.HomeClickListener
import app.home.HomeFragmentCallback
import app.home.HomeHost
import app.home.HomeResultHandler
import app.home.StylingListFragment
import app.home.TextPageFragment
import listener.AnimationEndCallback
import listener.InputWatcher
import style.TextProcessor
import app.styling.DialogPresenter
import dalrorio.FavoriteAnimator
import app.dalrorio.PickerListener
import app.dalrorio.PickerOption
import app.dalrorio.DalroRioFragment
import java.lang.ref.WeakReference

class HomeActivity : BaseActivity<MainScreenBinding>(), HomeHost, PickerListener {

    var textFragment: TextPageFragment? = null
    var styling: Styling? = null
    val items = ArrayList<Any>()
    val styleConfig = StyleConfig()
    val textProcessor = TextProcessor(29)

    val symbolLauncher = registerForActivityResult(F_2(2), HomeResultHandler(this, 0))
    val emojiLauncher = registerForActivityResult(F_2(2), HomeResultHandler(this, 2))
    val kaomojiLauncher = registerForActivityResult(F_2(2), HomeResultHandler(this, 3))

    override val isAdsEnabled: Boolean
        get() {
            val fm = supportFragmentManager
            val bottomFragment = fm.B(R.id.pickerPanel)
            // A visible picker panel is closed first and consumes the event, so the checks after
            // it only run when no picker is shown.
            if (bottomFragment is DalroRioFragment && bottomFragment.H()) {
                a_2(fm).apply {
                    g(bottomFragment)
                    d(false)
                }
                return true
            }
            // dismissTopPanel runs before dismissAnyPanel; because of short-circuiting, at most
            // one panel is closed per call.
            if (dismissTopPanel() || dismissAnyPanel()) return true
            // When nothing was open to close, the exit dialog is shown; every path returns true.
            AdDialog(this, R.style.ExitDialogTheme).apply {
                callbacks = DialogPresenter(6, this@HomeActivity)
                show()
            }
            return true
        }

    public override fun setupViews() {
        val view = layoutInflater.inflate(R.layout.activity_home, null, false)
        // id tracks the view being looked up so a failure can name it
        var id = R.id.banner
        // The do/while(false) runs once and exists only so each failed lookup can break to the
        // shared error path below.
        do {
            if (b_2.f<Banner>(id, view) == null) break
            id = R.id.topButton
            if (b_2.f<AppCompatImageButton>(id, view) == null) break
            id = R.id.menuButton
            val menuButton = b_2.f<AppCompatImageButton>(id, view) ?: break
            id = R.id.searchButton
            val searchButton = b_2.f<AppCompatImageButton>(id, view) ?: break
            id = R.id.filterButton
            val filterButton = b_2.f<AppCompatImageButton>(id, view) ?: break
            id = R.id.extraButton
            if (b_2.f<AppCompatImageButton>(id, view) == null) break
            id = R.id.sortButton
            val sortButton = b_2.f<AppCompatImageButton>(id, view) ?: break
            id = R.id.applyButton
            val applyButton = b_2.f<AppCompatButton>(id, view) ?: break
            id = R.id.closeButton
            val closeButton = b_2.f<AppCompatImageButton>(id, view) ?: break
            id = R.id.headerLayout
            if (b_2.f<RelativeLayout>(id, view) == null) break
            id = R.id.searchContainer
            val searchContainer = b_2.f<RelativeLayout>(id, view) ?: break
            id = R.id.searchInput
            val searchInput = b_2.f<AppCompatEditText>(id, view) ?: break
            id = R.id.filterInput
            val filterInput = b_2.f<AppCompatEditText>(id, view) ?: break
            id = R.id.pager
            if (b_2.f<FragmentContainerView>(id, view) == null) break
            id = R.id.panel
            val panel = b_2.f<FrameLayout>(id, view) ?: break
            id = R.id.pickerPanel
            val pickerPanel = b_2.f<FrameLayout>(id, view) ?: break
            id = R.id.logoImage
            val logoImage = b_2.f<AppCompatImageView>(id, view) ?: break
            id = R.id.addButton
            val addButton = b_2.f<AppCompatImageButton>(id, view) ?: break
            id = R.id.keyDeleteButton
            val keyDeleteButton = b_2.f<AppCompatImageButton>(id, view) ?: break
            id = R.id.keyEditButton
            val keyEditButton = b_2.f<AppCompatImageButton>(id, view) ?: break
            id = R.id.keyMoreButton
            val keyMoreButton = b_2.f<AppCompatImageButton>(id, view) ?: break
            id = R.id.itemList
            val itemList = b_2.f<RecyclerView>(id, view) ?: break
            id = R.id.tabLayout
            val tabLayout = b_2.f<TabLayout>(id, view) ?: break
            // Every lookup above succeeded, so all views passed here are non-null; the root is
            // cast to RelativeLayout, so a layout with a different root type fails here with a
            // ClassCastException.
            binding = MainScreenBinding(
                view as RelativeLayout, menuButton, searchButton, filterButton, sortButton,
                applyButton, closeButton, searchContainer, searchInput, filterInput, panel,
                pickerPanel, logoImage, addButton, keyDeleteButton, keyEditButton,
                keyMoreButton, itemList, tabLayout
            )
            return
        } while (false)
        // Reached only via a break; id still holds the view that was not found, so the message
        // names the first missing view rather than a generic one.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupContent() {
        binding.filterInput.addTextChangedListener(InputWatcher(this, 1))

        with(binding) {
            keyMoreButton.setOnClickListener(HomeClickListener(this@HomeActivity, 4))
            keyEditButton.setOnClickListener(HomeClickListener(this@HomeActivity, 5))
            keyDeleteButton.setOnClickListener(HomeClickListener(this@HomeActivity, 6))

            searchContainer.setOnClickListener(HomeClickListener(this@HomeActivity, 7))
            applyButton.setOnClickListener(HomeClickListener(this@HomeActivity, 8))
            searchButton.setOnClickListener(HomeClickListener(this@HomeActivity, 9))

            // The second argument is true only for the first tab added, when the tab list is still
            // empty.
            tabLayout.f().apply { a(R.string.alphabet) }.let { tabLayout.a(it, tabLayout.r.isEmpty()) }
            tabLayout.f().apply { a(R.string.fancy) }.let { tabLayout.a(it, tabLayout.r.isEmpty()) }
            tabLayout.f().apply { a(R.string.symbol) }.let { tabLayout.a(it, tabLayout.r.isEmpty()) }

            val listener = N2.l_2(this@HomeActivity, 1)
            // The containment check keeps the same listener from being registered twice.
            with(tabLayout) { if (!d0.contains(listener)) d0.add(listener) }

            filterButton.setOnClickListener(HomeClickListener(this@HomeActivity, 0))
            sortButton.setOnClickListener(HomeClickListener(this@HomeActivity, 1))
            menuButton.setOnClickListener(HomeClickListener(this@HomeActivity, 2))
            closeButton.setOnClickListener(HomeClickListener(this@HomeActivity, 3))

            // Toggle buttons start out matching the current styleConfig flags.
            keyDeleteButton.isSelected = styleConfig.addBeak
            keyEditButton.isSelected = styleConfig.addIndex
            keyMoreButton.isSelected = styleConfig.addSpace
        }
        supportFragmentManager.addFragmentOnAttachListener(HomeFragmentCallback(this))

        a_2(supportFragmentManager).apply {
            i(R.id.pager, TextPageFragment())
            d(false)
        }

        // adManager is assumed non-null here; the ad request is made only when ads are enabled.
        if (adManager!!.isEnabled) {
            adManager!!.requestAd(2, -1, HomeAdCallback(1))
        }

        items.apply {
            val adapter = PickerAdapter(this@HomeActivity, 3)
            adapter.setItems(this)
            with(binding.itemList) {
                this.adapter = adapter
                layoutManager = LinearLayoutManager(this@HomeActivity, RecyclerView.HORIZONTAL, false)
                val helper = ClickHelper.attachTo(binding.itemList)
                helper.setOnClickListener(HomeResultHandler(this@HomeActivity, 1))
                helper.setOnLongClickListener(null)
            }
        }

        // The "load_font" key keeps this task from running more than once.
        runTaskOnce("load_font", SymbolTask(3, this))
        if (j.n().o()) {
            NoticeDialog(this, R.style.FullHeightDialog).show()
        }
    }

    fun dismissTopPanel(): Boolean {
        val fm = supportFragmentManager
        val fragment = fm.B(R.id.panel) ?: return false

        // Only a StylingListFragment is closed here; any other fragment in the panel is left for
        // dismissAnyPanel.
        if (fragment.H() && fragment is StylingListFragment) {
            a_2(fm).apply {
                h(fragment)
                d(false)
            }
            return true
        }
        return false
    }

    fun dismissAnyPanel(): Boolean {
        val fm = supportFragmentManager
        val fragment = fm.B(R.id.panel) ?: return false

        if (fragment.H()) {
            a_2(fm).apply {
                g(fragment)
                d(false)
            }
            return true
        }
        return false
    }

    fun validateInput(): Boolean {
        // Null or whitespace-only text counts as invalid and triggers the shake animation on the
        // input.
        val isValid = binding.searchInput.text?.isNotBlank() == true
        if (isValid) return true
        AnimationUtils.loadAnimation(this, R.anim.anim_direction_shake).also {
            binding.searchInput.startAnimation(it)
        }
        return false
    }

    fun refreshContent() {
        Log.d("HomeActivity", "refreshContent")
        textFragment?.let { fm ->
            Log.d("TextPage", "refresh ${fm.binding}")
            val pageBinding = fm.binding
            when {
                // While the result list is hidden the page is refreshed; when it is visible, the
                // Toast is shown only if fm.H() also holds.
                pageBinding != null && pageBinding.resultList.visibility != View.VISIBLE ->
                    fm.refresh()

                pageBinding != null && pageBinding.resultList.visibility == View.VISIBLE && fm.H() ->
                    Toast.makeText(
                        fm.a0(), R.string.copied, Toast.LENGTH_SHORT
                    ).show()
            }
        }
    }

    fun buildStyledText(style: String): String {
        val text = binding.searchInput.text.toString()
        // Empty input returns early, so no styling or repetition happens without text.
        if (text.isEmpty()) return ""
        val builder = StringBuilder()
        val styler = L1_2.t!!.s as L1_2
        var styled = styler.E(style, text)
        // The space is appended before the line break, so with both enabled each copy ends in "
        // \n".
        if (styleConfig.addSpace) styled = styled + " "
        if (styleConfig.addBeak) styled = styled + "\n"
        // With repeat 3, addIndex on and styled "x", the result is "1.x2.x3.x"; a repeat of zero
        // or less yields an empty string.
        for (index in 0 until styleConfig.repeat) {
            if (styleConfig.addIndex) builder.append("${index + 1}.")
            builder.append(styled)
        }
        return builder.toString()
    }

    fun applyStyling(styling: Styling) {
        this@HomeActivity.styling = styling
        // The field was just assigned from a non-null parameter, so the !! here always succeeds.
        binding.searchInput.setText(this@HomeActivity.styling!!.styledText())
        refreshContent()
    }

    override fun createDefaultState(): PickerOption {
        return PickerOption(2, "")
    }

    override fun insertSymbol(symbol: Symbol) {
        with(binding.searchInput) {
            // Inserts at the caret rather than appending, so symbols land where the user is
            // typing.
            text?.insert(selectionStart, symbol.sym)
        }
    }

    override fun onKeyboardToggled(visible: Boolean) {
        if (!visible) hideKeyboard(currentFocus)
    }

    override fun deleteText(all: Boolean) {
        if (all) binding.searchInput.setText("") else {
            val cursor = binding.searchInput.selectionStart
            // At cursor 0 there is nothing before the caret, so nothing is deleted.
            if (cursor > 0) {
                binding.searchInput.text?.let { text ->
                    val updated = text.delete(cursor - 1, cursor)
                    binding.searchInput.setText(updated)
                    // The caret is restored one place left, since setText otherwise resets the
                    // selection.
                    binding.searchInput.setSelection(cursor - 1)
                }
            }
        }
    }

    override fun startAminFavoriteSym(view: View) {
        with(binding) {
            val location = intArrayOf(0, 0)
            // Window coordinates place logoImage over the tapped view before it animates toward
            // addButton.
            view.getLocationInWindow(location)
            logoImage.apply {
                visibility = View.VISIBLE
                x = location[0].toFloat()
                y = location[1].toFloat()
            }
            FavoriteAnimator().apply {
                activityRef = WeakReference(this@HomeActivity)
                fromView = logoImage
                startX = logoImage.width.toFloat()
                startY = logoImage.height.toFloat()
                duration = 800
                toView = addButton
                endX = addButton.width.toFloat()
                // endY is set from addButton's width, not its height.
                endY = addButton.width.toFloat()
                endCallback = AnimationEndCallback(1)
            }
        }.start()
    }

    fun startPickerActivity(option: Int) {
        // Only option 0 goes through a result launcher; options 1 and 2 start without expecting a
        // result, and any other value does nothing.
        when (option) {
            0 -> kaomojiLauncher.launch(Intent(this, KaomojiActivity::class.java))
            1 -> startActivity(Intent(this, TextPicActivity::class.java))
            2 -> startActivity(Intent(this, EmojiActivity::class.java))
        }
    }


    companion object {

        const val DEFAULT_MODE = 0
    }
}
