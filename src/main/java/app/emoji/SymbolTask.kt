/*
 * Loads list data for several screens and hands it back to the screen that asked for it. The mode
 * field picks a branch in doInBackground, which reads from the content database, app assets, local
 * files or a loader object. The same mode then picks the branch in onResult that refills the
 * host's list and refreshes its view. The host field holds the screen, and each branch casts it to
 * the one type that branch expects, so a mode paired with the wrong host fails with a cast error.
 * Three secondary constructors fix the mode for their host type, while the primary constructor
 * takes any mode and host.
 */
package app.emoji

import android.util.Log
import android.view.View
import android.widget.Toast
import app.dispatch2.IndexedCallback
import app.compare.LangCfgComparator
import com.opencsv.CSVReader
import app.grouptabs.GroupTabListener
import app.home.FontPageFragment
import app.home.StarAnimAction
import app.home.StylingListFragment
import app.home.TextPageFragment
import symbol.loader.SymbolLoader
import app.pager.PageChangeListener
import app.styling.FavoriteListFragment
import app.styling.StylingListFragment as StylingFragment
import app.emojis.SymbolPageFragment
import app.dalrorio.PickerOption
import app.dalrorio.SymbolPagerAdapter
import app.dalrorio.DalroRioFragment
import app.ui.base.BaseTask
import app.ui.binding.CoordinatorBinding
import app.ui.binding.ListLayoutBinding
import app.ui.binding.MainScreenBinding
import app.ui.binding.NativeBannerListBinding
import app.ui.binding.RecyclerAltBinding
import app.ui.binding.RecyclerBinding
import app.ui.binding.RecyclerHeaderBinding
import app.ui.binding.RecyclerProgressBinding
import app.ui.binding.RecyclerTitleBinding
import app.ui.binding.TabPagerSecondBinding
import app.ui.binding.TabsPagerToolbarBinding
import app.ui.binding.TextPageBinding
import orm.ContentDb
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rendanex.base2.R
import com.rendanex.base2.model.DBVersion
import com.rendanex.base2.model.Favorite
import com.rendanex.base2.model.Font
import com.rendanex.base2.model.LangCfg
import com.rendanex.base2.model.Styling
import com.rendanex.base2.model.SymGroup
import com.rendanex.base2.model.Symbol
import com.rendanex.base2.model.TextArt
import com.rendanex.base2.ui.emoji.EmojiActivity
import com.rendanex.base2.ui.home.HomeActivity
import com.rendanex.base2.ui.kao.KaomojiActivity
import com.rendanex.base2.ui.lang.LanguageSettingActivity
import com.rendanex.base2.ui.textpic.TextPicActivity
import db.Model
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Collections

/**
 * The constructors pass their arg to BaseTask. Modes 0, 5 and 7 read o as an Int or a String,
 * which matches the arg types of the constructors that set those modes.
 */
class SymbolTask : BaseTask {
    /**
     * Selects the branch in both doInBackground and onResult. Values 0 to 10 have their own
     * branches, and any other value falls through to the text art branch.
     */
    val mode: Int
    /**
     * Typed Any? so that one task class can serve both fragments and activities; every branch
     * casts it before use.
     */
    val host: Any?

    constructor(mode: Int, host: Any?) : super(null) {
        this.mode = mode
        this.host = host
    }

    /**
     * Fixes mode 5. The string arg is the text to preview in every font, and a null or empty arg
     * gives the plain font list.
     */
    constructor(host: FontPageFragment, arg: String?) : super(arg) {
        this.mode = 5
        this.host = host
    }

    /**
     * Fixes mode 0. The Int arg is the emoji type later passed to loadEmoji.
     */
    constructor(host: EmojiFragment, arg: Int) : super(arg) {
        this.mode = 0
        this.host = host
    }

    /**
     * Fixes mode 7. The Int arg is the group id used as the parent_id filter.
     */
    constructor(host: SymbolPageFragment, arg: Int) : super(arg) {
        this.mode = 7
        this.host = host
    }

    /**
     * Builds the data for the current mode and returns it as Any?. The many !! calls throw if the
     * shared ContentDb reader or a host helper is not ready yet.
     */
    override fun doInBackground(o: Any?): Any? {
        when (mode) {
            0 -> { // EMOJI
                // A null type here throws at type!! below.
                val type = o as Int?
                val activity = (host as EmojiFragment).host!! as EmojiActivity
                // Create the loader on first use
                if (activity.tabController == null) activity.tabController = SymbolLoader(activity)
                // The loader is stored on the activity, so later emoji tasks reuse it instead of
                // building a new one.
                return activity.tabController!!.loadEmoji(type!!)
            }
            1 -> { // FAVORITE
                // Rows are read by column position: column 0 is the id and column 1 is the
                // content, so the table's column order must match.
                val db = ContentDb.instance!!.reader!!
                val favorites = ArrayList<Favorite>()
                val cursor = db.database!!.rawQuery("SELECT * FROM favorite", null)
                // moveToFirst returns false on an empty table, which leaves the list empty; the
                // cursor is still closed afterwards.
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast) {
                        val favorite = Favorite()
                        favorite.id = cursor.getLong(0)
                        favorite.content = cursor.getString(1)
                        favorites.add(favorite)
                        cursor.moveToNext()
                    }
                }
                cursor.close()
                return favorites
            }
            2 -> { // STYLING
                val db = ContentDb.instance!!.reader!!
                // Stylings come newest id first. styleText renders each saved content in its font,
                // and the result is stored in contentWithFont for display.
                val list = Model.listAll(Styling::class.java, "ID DESC")!!
                // Render each saved styling with its font
                for (styling in list) {
                    styling.contentWithFont = db.styleText(styling.font, styling.content)
                }
                return list
            }
            3 -> { // HOME SEARCH
                val db = ContentDb.instance!!.reader!!
                // The search starts from the full font list, and onResult replaces the activity's
                // items with it.
                return db.allFonts()
            }
            4 -> { // STYLING LIST
                val loader = (host as StylingListFragment).styleAdapter!!
                // The adapter's stylings are shuffled, so each load shows them in a new random
                // order. Each item then gets its rendered text, and a fresh ArrayList is returned.
                val list = loader.loadStylings().asSequence().shuffled().toList()
                for (item in list) {
                    val db = ContentDb.instance!!.reader!!
                    item.contentWithFont = db.styleText(item.font, item.content)
                }
                return ArrayList(list)
            }
            5 -> { // FONT LIST
                val arg = o as String?
                if (arg == null || arg.isEmpty()) {
                    return ContentDb.instance!!.reader!!.allFonts()
                } else {
                    val db = ContentDb.instance!!.reader!!
                    val list = ArrayList<Font>()
                    val cursor = db.database!!.rawQuery("SELECT * FROM font", null)

                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast) {
                            val item = Font()
                            // Only column 0, the font name, is read. The preview renders arg under
                            // a key made by prefixing "font", so a font named "2" uses "font2".
                            item.name = cursor.getString(0)
                            item.preview = db.styleText("font" + item.name, arg)
                            list.add(item)
                            cursor.moveToNext()
                        }
                    }
                    cursor.close()
                    return list
                }
            }
            6 -> { // CHECK LINK
                val fragment = host as TextPageFragment
                try {
                    // Any exception gives an empty string, which onResult shows as the empty title
                    // state. The second value of the pair is always false here.
                    val text = (fragment.host!! as HomeActivity).buildStyledText(fragment.fontName)
                    return Pair(text, false)
                } catch (e: Exception) {
                    return Pair("", false)
                }

            }
            7 -> {
                // The group id is bound as a query parameter, and column 1 of each kitu_detail row
                // holds the symbol text.
                val groupId = o as Int?
                val db = ContentDb.instance!!.reader!!
                val symbols = ArrayList<Symbol>()
                val cursor = db.database!!.rawQuery("SELECT * FROM kitu_detail WHERE parent_id=?", arrayOf(groupId!!.toString()))
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast) {
                        val symbol = Symbol()
                        symbol.sym = cursor.getString(1)
                        symbols.add(symbol)
                        cursor.moveToNext()
                    }
                }
                cursor.close()
                return symbols
            }
            8 -> {
                val db = ContentDb.instance!!.reader!!
                val groups = ArrayList<SymGroup>()
                // Column 0 of each row is the group id and column 1 is its name. The list feeds
                // the kaomoji pager in onResult.
                val cursor = db.database!!.rawQuery("SELECT * FROM kitu", null)
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast) {
                        val group = SymGroup()
                        group.groupId = cursor.getInt(0)
                        group.groupName = cursor.getString(1)
                        groups.add(group)
                        cursor.moveToNext()
                    }
                }
                cursor.close()
                return groups
            }
            9 -> { // LANG LIST
                val activity = host as LanguageSettingActivity
                val langs = ArrayList<LangCfg>()
                try {
                    // Each CSV row passes field 1, then field 0, to LangCfg.
                    val input: InputStream = activity.assets.open("databases/languages.csv")
                    val reader = CSVReader(InputStreamReader(input))
                    val rows = reader.readAll()
                    for (row in rows) {
                        langs.add(LangCfg(row[1], row[0]))
                    }
                    // Sorting with LangCfgComparator(5) runs only when there are two or more
                    // entries.
                    if (langs.size > 1) Collections.sort(langs, LangCfgComparator(5))
                    reader.close()
                    input.close()
                } catch (e: IOException) {
                    Log.e("LanguageSettingActivity", "task", e)
                }
                // The system entry is inserted at index 0 after sorting, so it always heads the
                // list, and an unreadable CSV still yields one entry.
                langs.add(0, LangCfg(activity.getString(R.string.system), "", true))
                return langs
            }
            10 -> { // SYMBOL PICKER GROUP
                 val picker = host as DalroRioFragment
                 val db = picker.database!!
                 val groups: ArrayList<SymGroup>
                 // A stored group file for the current group version is used when it exists and is
                 // non-empty; otherwise the bundled asset path is used.
                 val groupFile = db.getContentFile(DBVersion.TYPE_GROUP, db.dbVersion.groupVer)
                 if (groupFile.exists() && groupFile.length() > 0) {
                     groups = db.loadGroups(groupFile.path)
                 } else {
                     groups = db.loadGroups("databases/group.csv")
                 }

                 val context = db.context
                 // Inserting at index 0 in reverse order leaves favorite (id 0), recently used (id
                 // 1) and symbol (id 2) as the first three tabs, ahead of the loaded groups.
                 groups.add(0, SymGroup(2, groupName = context.getString(R.string.symbol)))
                 groups.add(0, SymGroup(1, groupName = "\ua9c1 " + context.getString(R.string.recently_used)))
                 groups.add(0, SymGroup(0, groupName = context.getString(R.string.favorite)))
                 return groups
            }
            else -> { // TEXT ART
                // The text art JSON comes from the local file when it exists and has content, and
                // from the bundled asset otherwise.
                val v = (host as TextPicActivity).textPicHelper!!
                val arts = ArrayList<TextArt>()
                val localArt = v.getTextArtFile()
                val jsonStr: String
                if (localArt.exists() && localArt.length() > 0)
                    jsonStr = v.readJsonFile(localArt.path)
                else
                    jsonStr = v.readJsonFile("databases/text_art.json")

                // An empty string returns the empty list without parsing. The anonymous TypeToken
                // keeps the List<String> element type, which type erasure would otherwise drop.
                if (jsonStr.isEmpty()) return arts
                val type = object : TypeToken<List<String>>() {}.type
                return Gson().fromJson<List<String>>(jsonStr, type)
            }
        }
    }

    /**
     * The suppression covers the unchecked generic casts of o. Each branch first checks that the
     * host still has a view or is not finishing. It then clears and refills the host's own list
     * rather than assigning a new one, and notifies the adapter.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onResult(o: Any?) {
        when (mode) {
            0 -> { // EMOJI
                val values = o as List<Symbol>?
                val fragment = host as EmojiFragment
                val binding = fragment.binding as RecyclerBinding?
                if (binding != null && values != null && values.isNotEmpty()) {
                    fragment.items.clear()
                    fragment.items.addAll(values)
                    val recyclerView = binding.itemList
                    recyclerView.adapter?.notifyDataSetChanged()
                    recyclerView.startLayoutAnimation()
                }
            }
            1 -> { // FAVORITE
                val favorites = o as List<Favorite>?
                val fragment = host as FavoriteListFragment
                // A null binding means the fragment has no view, so nothing is updated.
                if (fragment.binding == null || favorites == null) return
                fragment.favorites.clear()
                fragment.favorites.addAll(favorites)
                val binding = fragment.binding as RecyclerHeaderBinding
                binding.itemList.adapter?.notifyDataSetChanged()
                binding.itemList.startLayoutAnimation()
                // The header text is shown only when there are no favorites, serving as the empty
                // state.
                binding.headerText.visibility = if (fragment.favorites.isEmpty()) View.VISIBLE else View.GONE
            }
            2 -> { // STYLING
                val stylings = o as List<Styling>?
                val fragment = host as StylingFragment
                if (fragment.binding == null || stylings == null) return
                fragment.stylings.clear()
                fragment.stylings.addAll(stylings)
                val binding = fragment.binding as RecyclerTitleBinding
                binding.itemList.adapter?.notifyDataSetChanged()
                binding.itemList.startLayoutAnimation()
                // The title text is shown only when the list is empty, serving as the empty state.
                binding.titleText.visibility = if (fragment.stylings.isEmpty()) View.VISIBLE else View.GONE
            }
            3 -> { // HOME SEARCH
                val items = o as List<Font>?
                val hActivity = host as HomeActivity
                // For activities, isFinishing plays the role that the binding null check plays for
                // fragments.
                if (hActivity.isFinishing || items == null) return
                hActivity.items.clear()
                hActivity.items.addAll(items)
                (hActivity.getBinding() as MainScreenBinding).itemList.adapter?.notifyDataSetChanged()
            }
            4 -> { // STYLING LIST
                val stylings = o as List<Styling>?
                val fragment = host as StylingListFragment
                if (fragment.binding == null) return
                fragment.hideProgress()
                fragment.styleList.clear()
                fragment.styleList.addAll(stylings!!)
                val binding = fragment.binding as CoordinatorBinding
                (binding.itemList.adapter)?.notifyDataSetChanged()
                binding.itemList.startLayoutAnimation()
            }
            5 -> { // FONT LIST
                val fonts = o as List<Font>?
                val fragment = host as FontPageFragment
                if (fragment.binding == null || fonts == null) return
                fragment.hideProgress()
                fragment.styleList.clear()
                fragment.styleList.addAll(fonts)
                val binding = fragment.binding as RecyclerProgressBinding
                (binding.itemList.adapter)?.notifyDataSetChanged()
                binding.itemList.startLayoutAnimation()
            }
            6 -> { // CHECK LINK
                val result = o as Pair<*, *>?
                val fragment = host as TextPageFragment
                Log.d("TextPage", "onResult: " + fragment.binding)
                (fragment.binding as TextPageBinding?)?.progressBar?.visibility = View.GONE
                if (fragment.binding == null || result == null) return

                val binding = fragment.binding as TextPageBinding
                binding.contentText.text = result.first as CharSequence?
                val isEmpty = binding.contentText.text.isNullOrEmpty()
                binding.contentText.visibility = if (isEmpty) View.GONE else View.VISIBLE
                binding.titleText.visibility = if (isEmpty) View.VISIBLE else View.GONE

                // The edit button fades to full alpha over 300 ms, with StarAnimAction run at the
                // start (0) and at the end (1).
                if (binding.contentText.visibility == View.VISIBLE) {
                    (fragment.binding as TextPageBinding?)?.let {
                        val star = it.editButton
                        star.animate()
                            .alpha(1f)
                            .withStartAction(StarAnimAction(star, 0))
                            .setDuration(300)
                            .withEndAction(StarAnimAction(star, 1))
                            .start()
                    }
                }
                // The favorite button shows as selected when the rendered text already has a
                // favorite record.
                binding.favoriteButton.isSelected = ContentDb.instance!!.reader!!.findFavorite(result.first as String?) != null
            }
            7 -> { // SYMBOL DETAIL
                val items = o as List<Symbol>?
                val fragment = host as SymbolPageFragment
                val binding = fragment.binding as RecyclerAltBinding?
                if (binding != null && items != null && items.isNotEmpty()) {
                    fragment.items.clear()
                    fragment.items.addAll(items)
                    (binding.itemList.adapter)?.notifyDataSetChanged()
                    binding.itemList.startLayoutAnimation()
                }
            }
            8 -> { // KAOMOJI GROUPS
                val groups = o as List<SymGroup>?
                val activity = host as KaomojiActivity
                if (activity.isFinishing) return
                // Progress is hidden whether or not the groups loaded; a null list shows an
                // initialization error toast.
                activity.hideProgress()
                if (groups != null) {
                    activity.items.clear()
                    activity.items.addAll(groups)
                    Log.d("KaomojiActivity", "initPages")
                    val binding = activity.getBinding() as TabPagerSecondBinding
                    // The pager adapter is given the activity's own items list. TabLayoutMediator
                    // then links tabs to pages, with IndexedCallback(23, activity) configuring
                    // each tab.
                    binding.viewPager.adapter = GroupPagerAdapter(activity.supportFragmentManager, activity.lifecycle, 1).apply { this.groups = activity.items }

                    TabLayoutMediator(binding.tabLayout, binding.viewPager, IndexedCallback(23, activity)).attach()
                } else {
                    Toast.makeText(activity, R.string.err_initialize, Toast.LENGTH_SHORT).show()
                }
            }
            9 -> { // LANG LIST
                val langs = o as List<LangCfg>?
                val activity = host as LanguageSettingActivity
                if (activity.isFinishing) return
                activity.items.clear()
                // The mode 9 background step always returns a list holding at least the system
                // entry.
                activity.items.addAll(langs!!)
                val binding = activity.getBinding() as NativeBannerListBinding
                binding.itemList.adapter?.notifyDataSetChanged()
                binding.itemList.startLayoutAnimation()
            }
            10 -> { // SYMBOL PICKER GROUP
                val groups = o as List<SymGroup>?
                val picker = host as DalroRioFragment
                // A null context means the fragment is not attached, so the pager is not built.
                if (picker.binding == null || picker.context == null || groups == null) return
                picker.groups.clear()
                picker.groups.addAll(groups)
                // A new adapter is built over picker.groups and set on the pager before the
                // mediator attaches, because TabLayoutMediator needs an adapter already set.
                picker.pagerAdapter = SymbolPagerAdapter(picker, picker.groups)
                val binding = picker.binding as TabsPagerToolbarBinding
                binding.viewPager.adapter = picker.pagerAdapter
                // Mediator attach
                TabLayoutMediator(binding.tabLayout, binding.viewPager, GroupTabListener(picker)).attach()

                // Listen for page changes
                binding.viewPager.registerOnPageChangeCallback(PageChangeListener(2, picker))

                // Apply option or last used group
                var option: PickerOption? = null
                if (picker.listener != null) option = picker.listener!!.option()
                if (option == null) {
                    // Without an option, the saved last_group preference picks the tab, defaulting
                    // to 0, the favorite group. With no prefs, no group is selected here.
                    if (picker.prefs != null) picker.showGroup(picker.prefs!!.getInt("last_group", 0))
                } else {
                    Log.d("DalroRio", "applyOption")
                    // An option supplied by the listener overrides the saved group.
                    picker.showGroup(option.showGroup)
                }
            }
            else -> { // TEXT ART
                val items = o as List<TextArt>?
                val activity = host as TextPicActivity
                if (activity.isFinishing || items == null) return
                Log.d("TextPicActivity", "onResult" + items.size)
                activity.items.clear()
                activity.items.addAll(items)
                // Items are shuffled after copying, so each load shows the text art in a random
                // order.
                Collections.shuffle(activity.items)
                val binding = activity.getBinding() as ListLayoutBinding
                binding.itemList.adapter?.notifyDataSetChanged()
                binding.itemList.startLayoutAnimation()
            }
        }
    }
}
