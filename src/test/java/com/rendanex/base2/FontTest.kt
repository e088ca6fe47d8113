package com.rendanex.base2

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.home.FontPageFragment
import orm.ContentDb
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FontTest {
    @Test // Job 4: the font page lists every font of the content DB with the input in it; choosing one styles the text page.
    fun fontPageStylesTheText() {
        // Several tests share startHome(), so each starts from the same Home screen with its page
        // and item list.
        val home = startHome()
        home.main.searchInput.setText("Hi 2")
        home.main.titleInput.setText("1")
        // With the title input at 1, the page holds the text once, and each copy ends in a
        // newline.
        waitFor { home.page.contentText.text.toString() == "Hi 2\n" }
        assertEquals(9, home.items.size)
        home.main.searchContainer.performClick()
        waitFor { home.supportFragmentManager.findFragmentById(R.id.panel) is FontPageFragment }
        val list = home.findViewById<RecyclerView>(R.id.item_list)
        // The font list fills after the fragment shows, so its rows are read only once all nine
        // are there.
        waitFor("fonts") { list.adapter!!.itemCount == 9 }
        val rows = list.rows().map { text(it) }
        assertEquals("1. Hi 2", rows[0])
        assertEquals("2. \uD835\uDC07\uD835\uDC22 \uD835\uDFD0", rows[1])
        assertEquals("6. Ⓗⓘ ②", rows[5])
        list.rows()[5].performClick()
        waitFor("styled text") { home.page.contentText.text.toString() == "Ⓗⓘ ②\n" }
        // Only the tapped row, index 5, ends up selected; every item is cast to Font.
        assertEquals(listOf(5), home.items.indices.filter { (home.items[it] as com.rendanex.base2.model.Font).isSelect })
    }

    @Test // ContentDb.styleText maps letters and digits by the font's glyph list, keeps unmapped characters, leaves the plain or an unknown font as typed.
    fun fontMapping() {
        shadowOf(Looper.getMainLooper()).idle()
        val db = ContentDb.instance!!.reader!!
        // Characters the font has no glyph for (space, hyphen, accented letter, emoji) pass
        // through unchanged, and the emoji's surrogate pair stays whole.
        assertEquals("\uD835\uDC00\uD835\uDC33\uD835\uDFD7 -é!\uD83D\uDE00", db.styleText("font1", "Az9 -é!\uD83D\uDE00"))
        assertEquals("ℎ\uD835\uDC56", db.styleText("font2", "hi"))
        assertEquals("ａＺ０", db.styleText("font6", "aZ0"))
        assertEquals("Az9 é", db.styleText("font0", "Az9 é"))
        assertEquals("Az9", db.styleText("fontNone", "Az9"))
        // The preview of font index 0 is plain text; index 5 matches row 6 ("6. Ⓗⓘ ②") of the font
        // page.
        assertEquals("Fancy Text", db.allFonts()[0].preview)
        assertEquals("Ⓕⓐⓝⓒⓨ Ⓣⓔⓧⓣ", db.allFonts()[5].preview)
    }
}
