/*
 * Drives the kaomoji screen end to end under Robolectric: it is opened from Home's first tab, its
 * group tabs and one page of entries are checked, and a tap on an entry is followed back to Home.
 * The result is passed to Home by hand through receiveResult, and the test then waits for Home's
 * content area to show the picked entry repeated.
 */
package com.rendanex.base2

import android.app.Activity
import android.view.View
import app.emojis.SymbolPageFragment
import app.ui.binding.TabPagerSecondBinding
import com.rendanex.base2.ui.kao.KaomojiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KaomojiTest {
    @Test // Job 9: from Home for a result; groups of the DB as tabs, kaomoji per page; "repeat" hands one back to Home's input.
    fun kaomojiGoesBackToHome() {
        val home = startHome()
        val a = openFromHomeTab(home, 0, KaomojiActivity::class.java)
        val tabs = a.getBinding<TabPagerSecondBinding>().tabLayout
        waitFor("groups") { tabs.tabCount == 4 }
        assertEquals(listOf("Happy", "Love", "Sad", "Animals"), (0 until 4).map { tabs.getTabAt(it)!!.text.toString() })
        layOut(a)
        // The page with argId 1 must hold five items before its rows are read; RecyclerView binds
        // rows only after layOut has given the activity a size.
        waitFor("kaomoji") { a.supportFragmentManager.fragments.any { it is SymbolPageFragment && it.argId == 1 && it.items.size == 5 } }
        val page = a.supportFragmentManager.fragments.first { it is SymbolPageFragment && it.argId == 1 } as SymbolPageFragment
        val rows = page.binding!!.itemList.rows()
        assertEquals(listOf("(◕‿◕)", "(＾▽＾)", "ヽ(・∀・)ﾉ", "(≧◡≦)", "٩(◕‿◕｡)۶"), rows.map { text(it) })
        // The third row is tapped, so the expected result below is the third of the five entries
        // listed above.
        rows[2].findViewById<View>(R.id.label).performClick()
        assertTrue(a.isFinishing)
        val result = shadowOf(a)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Hands Home the kaomoji activity's own intent, result code and data, as if Home had
        // requested them.
        shadowOf(home).receiveResult(a.intent, result.resultCode, result.resultIntent)
        assertEquals("ヽ(・∀・)ﾉ", home.main.searchInput.text.toString())
        // The expected content is the entry repeated ten times, one per line.
        waitFor("repeated kaomoji") { home.page.contentText.text.toString() == "ヽ(・∀・)ﾉ\n".repeat(10) }
    }
}
