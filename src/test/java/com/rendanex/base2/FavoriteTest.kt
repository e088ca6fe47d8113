/*
 * Robolectric tests of favourites. The first saves Home's text with its star, adds a styling and
 * opens the favourites screen from Home's menu. It checks the styling row and its copy, then the
 * text row's copy, detail, share and delete, which empties both the favorite table and the list.
 * The second toggles Home's star and the star in a Name styling variant's detail, and checks that
 * saving an equal styling twice keeps one record. savedTexts reads the favorite table straight
 * from the content database.
 */
package com.rendanex.base2

import android.content.Intent
import android.os.Looper
import android.view.View
import app.styling.FavoriteListFragment
import app.styling.ItemActionDialog
import app.styling.StylingListFragment
import app.ui.binding.ContentStylingDialogBinding
import app.ui.binding.StylingDialogBinding
import app.ui.binding.TabPagerAltBinding
import orm.ContentDb
import com.rendanex.base2.model.Styling
import com.rendanex.base2.ui.favorite.FavoriteActivity
import db.Model
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FavoriteTest {
    /**
     * Reads every content value of the favorite table by moving the cursor to each position; use
     * closes the cursor afterwards.
     */
    private fun savedTexts() = ContentDb.instance!!.reader!!.database!!.rawQuery("SELECT content FROM favorite", null).use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }

    @Test // Job 11: saved stylings and texts as tabs; copy; the text's detail copies, shares and deletes, and the row is gone.
    fun favouritesListCopyAndDelete() {
        val home = startHome()
        home.page.favoriteButton.performClick()
        // The first and third strings wrap the font3 styling of "Tom", as the expected row text
        // below shows.
        Styling("꧁", "", "꧂", "", "font3", "Tom").addToFavorite()
        home.main.menuButton.performClick()
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity can take it
        // next.
        waitFor("favourites") { shadowOf(home).peekNextStartedActivity() != null }
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(FavoriteActivity::class.java.name, intent.component!!.className)
        // The captured intent is launched by hand, since Robolectric only records started
        // activities.
        val a = Robolectric.buildActivity(FavoriteActivity::class.java, intent).setup().get()
        val tabs = a.getBinding<TabPagerAltBinding>().tabLayout
        assertEquals(listOf("Styles", "Texts"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        layOut(a)
        waitFor("stylings") { a.supportFragmentManager.fragments.any { it is StylingListFragment && it.stylings.size == 1 } }
        val stylings = (a.supportFragmentManager.fragments.first { it is StylingListFragment } as StylingListFragment).binding!!.itemList
        // The expected row is "꧁", plus "Tom" styled by font3, plus "꧂".
        val fancy = "꧁" + ContentDb.instance!!.reader!!.styleText("font3", "Tom") + "꧂"
        assertEquals(fancy, text(stylings.row(0)))
        stylings.row(0).findViewById<View>(R.id.btn_copy).performClick()
        waitFor("styling copied") { clipText() == fancy }

        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Laying out again after the tab change lets the Texts page be created.
        layOut(a)
        waitFor("texts") { a.supportFragmentManager.fragments.any { it is FavoriteListFragment && it.favorites.size == 1 } }
        val page = a.supportFragmentManager.fragments.first { it is FavoriteListFragment } as FavoriteListFragment
        val hello = "Hello\n".repeat(10)
        assertEquals(hello, text(page.binding!!.itemList.row(0)))
        page.binding!!.itemList.row(0).findViewById<View>(R.id.btn_copy).performClick()
        assertEquals(hello, clipText())
        // Each call clicks the row again and returns the newest dialog's binding, so every action
        // runs on a fresh detail.
        fun detail(): StylingDialogBinding {
            page.binding!!.itemList.row(0).performClick()
            return (ShadowDialog.getLatestDialog() as ItemActionDialog).requireBinding() as StylingDialogBinding
        }
        assertEquals(hello, detail().contentText.text.toString())
        detail().shareButton.performClick()
        // Share starts a chooser, and the intent wrapped in EXTRA_INTENT carries the text.
        assertEquals(hello, shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        detail().deleteButton.performClick()
        // Delete removes the row from the table and from the fragment's list, and shows the
        // header.
        assertEquals(emptyList<String>(), savedTexts())
        assertEquals(0, page.favorites.size)
        assertEquals(View.VISIBLE, page.binding!!.headerText.visibility)
    }

    @Test // Favourites toggle: a text's star adds it once and removes it; a Name styling variant's star saves, deletes and shows its styling.
    fun favouritesToggle() {
        val home = startHome()
        val star = home.page.favoriteButton
        star.performClick()
        assertTrue(star.isSelected)
        // A second click unselects the star and leaves nothing stored.
        star.performClick()
        assertFalse(star.isSelected)
        assertEquals(emptyList<String>(), savedTexts())
        star.performClick()
        assertEquals(listOf("Hello\n".repeat(10)), savedTexts())
        home.main.applyButton.performClick()
        waitFor { home.page.progressBar.visibility == View.GONE }
        assertTrue(star.isSelected)

        val a = startNameStyling { it.putExtra("arg_content", "Tom") }
        // Opens the first result row's detail dialog on each call and returns its more button,
        // which acts as the favourite star.
        fun more() = a.views.resultList.row(0).findViewById<View>(R.id.btn_detail).performClick()
            .let { ((ShadowDialog.getLatestDialog() as ItemActionDialog).requireBinding() as ContentStylingDialogBinding).moreButton }
        val button = more()
        button.performClick()
        assertEquals(1, Model.listAll(Styling::class.java).size)
        assertEquals(android.R.drawable.star_on, shadowOf(button.drawable).createdFromResId)
        // A newly opened detail also shows star_on, so the state survives reopening the dialog.
        assertEquals(android.R.drawable.star_on, shadowOf(more().drawable).createdFromResId)
        more().performClick()
        assertEquals(0, Model.listAll(Styling::class.java).size)
        // Two copies of the shown styling still leave one record, so an equal styling is not
        // stored twice.
        repeat(2) { a.styleList[0].copy().addToFavorite() }
        assertEquals(1, Model.listAll(Styling::class.java).size)
    }
}
