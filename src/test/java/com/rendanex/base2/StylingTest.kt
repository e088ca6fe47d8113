/*
 * Tests Home's stylings panel and the decoration rules of Styling. The first test opens the panel
 * through the filter button and waits for eight stylings. It checks the rendered text of two rows
 * against the reader's styleText, then copies one row and selects it into Home's input. After the
 * panel closes, it reopens the panel to check that a row tap starts NameStylingActivity with the
 * styling as a parcelable extra. The second test builds a Styling directly and changes its parts
 * to show how left, mid and right apply.
 */
package com.rendanex.base2

import android.view.View
import app.ui.binding.CoordinatorBinding
import orm.ContentDb
import com.rendanex.base2.model.Styling
import com.rendanex.base2.ui.gen.NameStylingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.home.StylingListFragment as HomeStylings

@RunWith(RobolectricTestRunner::class)
class StylingTest {
    @Test // Job 5: Home's stylings list shows each styling's decorations; copy one, pick one for the input, open Name styling with one.
    fun stylingsListAppliesAndOpensNameStyling() {
        val home = startHome()
        // Each call clicks the filter button again and returns the panel fragment now shown, with
        // its binding, because the earlier panel is gone after a selection.
        fun open(): Pair<HomeStylings, CoordinatorBinding> {
            home.main.filterButton.performClick()
            waitFor("stylings") { (home.supportFragmentManager.findFragmentById(R.id.panel) as? HomeStylings)?.styleList?.size == 8 }
            val f = home.supportFragmentManager.findFragmentById(R.id.panel) as HomeStylings
            return f to f.binding!!
        }
        var (f, b) = open()
        // Rows are found by their decoration rather than by a fixed position, so the order of the
        // list does not matter.
        val i = f.styleList.indexOfFirst { (it as Styling).left == "꧁" }
        // The row shows the decoration around the sample "Your Name" in font3.
        val fancy = "꧁" + ContentDb.instance!!.reader!!.styleText("font3", "Your Name") + "꧂"
        assertEquals(fancy, text(b.itemList.row(i)))
        val j = f.styleList.indexOfFirst { (it as Styling).mid == "_" }
        // Mid replaces the space before the font is applied, so the font receives "Your_Name".
        assertEquals("•´¯`•." + ContentDb.instance!!.reader!!.styleText("font2", "Your_Name") + ".•´¯`•", text(b.itemList.row(j)))

        b.itemList.row(i).findViewById<View>(R.id.btn_copy).performClick()
        waitFor("copy") { clipText() == fancy }
        b.itemList.row(i).findViewById<View>(R.id.btn_select).performClick()
        // Selecting puts the decorated name without the font into Home's input, and the content
        // area shows it ten times.
        waitFor("styled input") { home.page.contentText.text.toString() == "꧁Your Name꧂\n".repeat(10) }
        assertEquals("꧁Your Name꧂", home.main.searchInput.text.toString())
        waitFor("panel closed") { home.supportFragmentManager.findFragmentById(R.id.panel) == null }

        open().also { f = it.first; b = it.second }
        val k = f.styleList.indexOfFirst { (it as Styling).left == "【" }
        b.itemList.row(k).performClick()
        waitFor("name styling") { shadowOf(home).peekNextStartedActivity() != null }
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(NameStylingActivity::class.java.name, intent.component!!.className)
        val styling = intent.getParcelableExtra<Styling>("arg_styling")!!
        assertEquals(listOf("【", "", "】", "font6"), listOf(styling.left, styling.mid, styling.right, styling.font))
    }

    @Test // Decorations: left and right around the text, mid in place of each space; empty parts add nothing.
    fun decoration() {
        // The seventh argument is the text already in the font, which styledTextWithFont decorates
        // in the same way as the plain content.
        val s = Styling("<", "", ">", "", "font1", "a b c", "A B C")
        assertEquals("<a b c>", s.styledText())
        assertEquals("<A B C>", s.styledTextWithFont())
        s.mid = "~"
        // Each of the two spaces becomes ~, in both the plain text and the font text.
        assertEquals("<a~b~c>", s.styledText())
        assertEquals("<A~B~C>", s.styledTextWithFont())
        s.left = ""; s.right = ""
        assertEquals("a~b~c", s.styledText())
        // Named arguments leave the other parts at their defaults, which add no decoration.
        assertEquals("a b c", Styling(content = "a b c").styledText())
    }
}
