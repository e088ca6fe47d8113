/*
 * Runs the home screen of a text-styling editor. It inflates and checks the layout, wires the
 * buttons, tabs and text input to small handler classes that each take a numeric action code, puts
 * a TextPageFragment in the pager and sets up a horizontal symbol list. The search input holds the
 * working text: picked symbols are inserted into it, delete requests trim it, buildStyledText
 * turns it into repeated styled output using the styleConfig flags, and refreshContent asks the
 * page fragment to reload. setupContent reads the binding that setupViews creates, so setupViews
 * has to run first.
 */
package com.rendanex.base2.ui.home

import app.home.HomeNotice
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
import app.ui.recycler.ItemClickSupport
import orm.ContentDb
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
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.emoji.PickerAdapter
import app.emoji.SymbolTask
import androidx.viewbinding.ViewBindings
import app.home.AdDialog
import app.home.HomeResultCallback
import app.home.HomeClickListener
import app.home.HomeFragmentCallback
import app.home.HomeHost
import app.home.HomeResultHandler
import app.home.StylingListFragment
import app.home.TextPageFragment
import app.home.HomeTabListener
import generator.AnimationEndListener
import generator.InputWatcher
import style.TextProcessor
import app.styling.DialogPresenter
import picker.SymbolFlyAnimation
import app.dalrorio.PickerListener
import app.dalrorio.PickerOption
import app.dalrorio.DalroRioFragment
import java.lang.ref.WeakReference

class HomeActivity : BaseActivity(), HomeHost, PickerListener {

    /**
     * The page that refreshContent reloads. It is assigned outside this class and stays null until
     * then; while it is null, refreshContent does nothing.
     */
    var textFragment: TextPageFragment? = null
    /**
     * Holds the last Styling passed to applyStyling.
     */
    var styling: Styling? = null
    /**
     * Becomes the items of the symbol list's PickerAdapter in setupContent, so changes to this
     * list are what the list shows.
     */
    val items = ArrayList<Any>()
    val styleConfig = StyleConfig()
    val textProcessor = TextProcessor(29)

    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the activity starts. Each one sends its result to HomeResultHandler with its
     * own code (0, 2 or 3); code 1 of the same class handles clicks on list items.
     */
    val symbolLauncher = registerForActivityResult(StartActivityForResult(), HomeResultHandler(this, 0))
    val emojiLauncher = registerForActivityResult(StartActivityForResult(), HomeResultHandler(this, 2))
    val kaomojiLauncher = registerForActivityResult(StartActivityForResult(), HomeResultHandler(this, 3))

    /**
     * Closes the topmost open surface and returns true in every case. It hides a visible picker
     * panel first, then tries to remove a styling list, then tries to hide any panel, and it shows
     * the exit dialog only when nothing was closed.
     */
    override fun isAdsEnabled(): Boolean
        {
            val fm = supportFragmentManager
            val bottomFragment = fm.findFragmentById(R.id.pickerPanel)
            // Hiding keeps the picker fragment in the manager, so DalroRioFragment.showIn can
            // bring it back.
            if (bottomFragment is DalroRioFragment && bottomFragment.isVisible) {
                fm.beginTransaction().apply {
                    hide(bottomFragment)
                    commit()
                }
                return true
            }
            // Because of short-circuiting, dismissAnyPanel runs only when dismissTopPanel removed
            // nothing.
            if (dismissTopPanel() || dismissAnyPanel()) return true
            AdDialog(this, R.style.ExitDialogTheme).apply {
                callbacks = DialogPresenter(6, this@HomeActivity)
                show()
            }
            return true
        }

    /**
     * Builds MainScreenBinding by hand. The do/while(false) acts as a block that can be left with
     * break, and each failed lookup breaks out with id still set to the view that was missing.
     */
    public override fun setupViews() {
        val view = layoutInflater.inflate(R.layout.activity_home, null, false)
        // id tracks the view being looked up so a failure can name it
        var id = R.id.banner
        do {
            // Some views, such as the banner, topButton, extraButton, headerLayout and pager, are
            // only checked for presence and are not passed to the binding.
            if (ViewBindings.findChildViewById<Banner>(view, id) == null) break
            id = R.id.topButton
            if (ViewBindings.findChildViewById<AppCompatImageButton>(view, id) == null) break
            id = R.id.menuButton
            val menuButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, id) ?: break
            id = R.id.searchButton
            val searchButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, id) ?: break
            id = R.id.filterButton
            val filterButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, id) ?: break
            id = R.id.extraButton
            if (ViewBindings.findChildViewById<AppCompatImageButton>(view, id) == null) break
            id = R.id.sortButton
            val sortButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, id) ?: break
            id = R.id.applyButton
            val applyButton = ViewBindings.findChildViewById<AppCompatButton>(view, id) ?: break
            id = R.id.closeButton
            val closeButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, id) ?: break
            id = R.id.headerLayout
            if (ViewBindings.findChildViewById<RelativeLayout>(view, id) == null) break
            id = R.id.searchContainer
            val searchContainer = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: break
            id = R.id.searchInput
            val searchInput = ViewBindings.findChildViewById<AppCompatEditText>(view, id) ?: break
            id = R.id.filterInput
            val filterInput = ViewBindings.findChildViewById<AppCompatEditText>(view, id) ?: break
            id = R.id.pager
            if (ViewBindings.findChildViewById<FragmentContainerView>(view, id) == null) break
            id = R.id.panel
            val panel = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: break
            id = R.id.pickerPanel
            val pickerPanel = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: break
            id = R.id.logoImage
            val logoImage = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break
            id = R.id.addButton
            val addButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, id) ?: break
            id = R.id.keyDeleteButton
            val keyDeleteButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, id) ?: break
            id = R.id.keyEditButton
            val keyEditButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, id) ?: break
            id = R.id.keyMoreButton
            val keyMoreButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, id) ?: break
            id = R.id.itemList
            val itemList = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: break
            id = R.id.tabLayout
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id) ?: break
            // Casts the root to RelativeLayout, so the layout's top-level element must be one.
            binding = MainScreenBinding(
                view as RelativeLayout, menuButton, searchButton, filterButton, sortButton,
                applyButton, closeButton, searchContainer, searchInput, filterInput, panel,
                pickerPanel, logoImage, addButton, keyDeleteButton, keyEditButton,
                keyMoreButton, itemList, tabLayout
            )
            return
        } while (false)
        // For example, if searchInput is absent, id still holds R.id.searchInput and the exception
        // names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Attaches listeners, adds tabs, loads the text page, the ad and the symbol list, then starts
     * the one-time font task and the notice dialog.
     */
    override fun setupContent() {
        val binding = getBinding<MainScreenBinding>()
        binding.titleInput.addTextChangedListener(InputWatcher(this, 1))

        with(binding) {
            // The integer passed to HomeClickListener selects the action; codes 0 to 9 are each
            // used once in this method.
            keyMoreButton.setOnClickListener(HomeClickListener(this@HomeActivity, 4))
            keyEditButton.setOnClickListener(HomeClickListener(this@HomeActivity, 5))
            keyDeleteButton.setOnClickListener(HomeClickListener(this@HomeActivity, 6))

            searchContainer.setOnClickListener(HomeClickListener(this@HomeActivity, 7))
            applyButton.setOnClickListener(HomeClickListener(this@HomeActivity, 8))
            searchButton.setOnClickListener(HomeClickListener(this@HomeActivity, 9))

            // addTab selects the new tab only while the tab count is zero, so the alphabet tab
            // starts selected. Because the listener is added afterwards, that first selection does
            // not reach it.
            tabLayout.newTab().apply { setText(R.string.alphabet) }.let { tabLayout.addTab(it, tabLayout.tabCount == 0) }
            tabLayout.newTab().apply { setText(R.string.fancy) }.let { tabLayout.addTab(it, tabLayout.tabCount == 0) }
            tabLayout.newTab().apply { setText(R.string.symbol) }.let { tabLayout.addTab(it, tabLayout.tabCount == 0) }

            val listener = HomeTabListener(this@HomeActivity, 1)
            tabLayout.addOnTabSelectedListener(listener)

            filterButton.setOnClickListener(HomeClickListener(this@HomeActivity, 0))
            sortButton.setOnClickListener(HomeClickListener(this@HomeActivity, 1))
            menuButton.setOnClickListener(HomeClickListener(this@HomeActivity, 2))
            closeButton.setOnClickListener(HomeClickListener(this@HomeActivity, 3))
            // topButton is not part of the binding, so it is looked up directly.
            findViewById<View>(R.id.topButton).setOnClickListener { shareApp() }

            // Each toggle's selected state mirrors a styleConfig flag: the delete button shows
            // addBeak, the edit button shows addIndex and the more button shows addSpace.
            keyDeleteButton.isSelected = styleConfig.addBeak
            keyEditButton.isSelected = styleConfig.addIndex
            keyMoreButton.isSelected = styleConfig.addSpace
            addButton.setOnClickListener { DalroRioFragment.showIn(supportFragmentManager, R.id.pickerPanel) }
        }
        // The attach listener is registered before the transaction below is committed, so it sees
        // the TextPageFragment being attached.
        supportFragmentManager.addFragmentOnAttachListener(HomeFragmentCallback(this))

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.pager, TextPageFragment())
            commit()
        }

        // Throws if adProvider is null.
        if (adProvider!!.enabled) {
            adProvider!!.loadAd(2, -1, HomeResultCallback(1))
        }

        items.apply {
            val adapter = PickerAdapter(this@HomeActivity, 3)
            adapter.items = this
            with(binding.itemList) {
                this.adapter = adapter
                layoutManager = LinearLayoutManager(this@HomeActivity, RecyclerView.HORIZONTAL, false)
                val helper = ItemClickSupport.addTo(binding.itemList)
                // Item clicks go to HomeResultHandler with code 1; setting longClickListener to
                // null turns off long-press handling.
                helper.onItemClickListener = HomeResultHandler(this@HomeActivity, 1)
                helper.longClickListener = null
            }
        }

        // The "load_font" key lets runTaskOnce skip this task after it has run once.
        runTaskOnce("load_font", SymbolTask(3, this))
        if (HomeNotice.getInstance().shouldShow()) {
            NoticeDialog(this, R.style.FullHeightDialog).show()
        }
    }

    /**
     * Removes, rather than hides, the panel fragment, and only when it is a visible
     * StylingListFragment. Any other fragment there is left for dismissAnyPanel.
     */
    fun dismissTopPanel(): Boolean {
        val fm = supportFragmentManager
        val fragment = fm.findFragmentById(R.id.panel) ?: return false

        if (fragment.isVisible && fragment is StylingListFragment) {
            fm.beginTransaction().apply {
                remove(fragment)
                commit()
            }
            return true
        }
        return false
    }

    /**
     * Hides whatever fragment is visible in the panel, whatever its type.
     */
    fun dismissAnyPanel(): Boolean {
        val fm = supportFragmentManager
        val fragment = fm.findFragmentById(R.id.panel) ?: return false

        if (fragment.isVisible) {
            fm.beginTransaction().apply {
                hide(fragment)
                commit()
            }
            return true
        }
        return false
    }

    /**
     * Text that is empty or only whitespace fails the check; the input shakes and false is
     * returned.
     */
    fun validateInput(): Boolean {
        val binding = getBinding<MainScreenBinding>()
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
                // Whenever the page has its views it is regenerated, so the Toast branch below is
                // no longer reached.
                pageBinding != null ->
                    fm.loadContent()

                pageBinding != null && pageBinding.contentText.visibility == View.VISIBLE && fm.isVisible ->
                    Toast.makeText(
                        fm.requireContext(), R.string.copied, Toast.LENGTH_SHORT
                    ).show()
            }
        }
    }

    /**
     * Styles the search text, then adds a trailing space and/or newline and repeats the result
     * styleConfig.repeat times, numbering each copy when addIndex is set. For example, with text
     * "ab", addSpace and addIndex on, addBeak off and repeat 2, the output is "1.S 2.S ", where S
     * is the styled "ab". A repeat of 0, or empty input, returns an empty string.
     */
    fun buildStyledText(style: String): String {
        val binding = getBinding<MainScreenBinding>()
        val text = binding.searchInput.text.toString()
        if (text.isEmpty()) return ""
        val builder = StringBuilder()
        // Throws if ContentDb.instance or its reader is null.
        var styled = ContentDb.instance!!.reader!!.styleText(style, text)
        if (styleConfig.addSpace) styled = styled + " "
        if (styleConfig.addBeak) styled = styled + "\n"
        for (index in 0 until styleConfig.repeat) {
            if (styleConfig.addIndex) builder.append("${index + 1}.")
            builder.append(styled)
        }
        return builder.toString()
    }

    /**
     * Stores the styling, writes its styled text into the search input and reloads the page
     * fragment.
     */
    fun applyStyling(styling: Styling) {
        val binding = getBinding<MainScreenBinding>()
        this@HomeActivity.styling = styling
        binding.searchInput.setText(this@HomeActivity.styling!!.styledText())
        refreshContent()
    }

    override fun option(): PickerOption {
        return PickerOption(2, "")
    }

    override fun onSymbolSelected(symbol: Symbol) {
        val binding = getBinding<MainScreenBinding>()
        // Inserts the symbol at the cursor; when a range is selected, it goes in at the start of
        // the range and the selection is kept.
        with(binding.searchInput) {
            text?.insert(selectionStart, symbol.sym)
        }
    }

    override fun onPickerHidden(visible: Boolean) {
        if (!visible) hideKeyboard(currentFocus)
    }

    /**
     * When all is true, clears the input. Otherwise it deletes the one code point before the
     * cursor, and does nothing when the cursor is at 0.
     */
    override fun onDelete(all: Boolean) {
        val binding = getBinding<MainScreenBinding>()
        if (all) binding.searchInput.setText("") else {
            val cursor = binding.searchInput.selectionStart
            if (cursor > 0) {
                binding.searchInput.text?.let { text ->
                    val n = Character.charCount(Character.codePointBefore(text, cursor))
                    val updated = text.delete(cursor - n, cursor)
                    // setText resets the cursor position, so setSelection puts it back where the
                    // deleted character started.
                    binding.searchInput.setText(updated)
                    binding.searchInput.setSelection(cursor - n)
                }
            }
        }
    }

    /**
     * Shows logoImage at the tapped view's position in the window, then animates it toward
     * addButton over 800 ms. The sizes read here come from the views' current measured widths and
     * heights.
     */
    override fun startAminFavoriteSym(view: View) {
        with(getBinding<MainScreenBinding>()) {
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            logoImage.apply {
                visibility = View.VISIBLE
                x = location[0].toFloat()
                y = location[1].toFloat()
            }
            SymbolFlyAnimation().apply {
                activityRef = WeakReference(this@HomeActivity)
                sourceView = logoImage
                startWidth = logoImage.width.toFloat()
                startHeight = logoImage.height.toFloat()
                duration = 800
                targetView = addButton
                endWidth = addButton.width.toFloat()
                endHeight = addButton.width.toFloat()
                endListener = AnimationEndListener(1)
            }
        }.start()
    }

    /**
     * Only option 0 goes through a result launcher, so only KaomojiActivity returns a result here.
     * Options 1 and 2 start their activities without one, and any other value does nothing.
     */
    fun startPickerActivity(option: Int) {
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
