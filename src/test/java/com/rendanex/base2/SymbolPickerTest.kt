/*
 * Drives the symbol picker and the delete key through real activities under Robolectric, using the
 * package's shared helpers such as startHome, waitFor, layOut and rows. The first test puts the
 * caret inside Home's input and opens the picker from the add button. It then picks a symbol,
 * which is inserted and stored, and uses the picker's back button to delete one symbol and its
 * long click to clear. The second test deletes before the caret on Home and in the name-styling
 * screen, where a surrogate pair must go as one unit.
 */
package com.rendanex.base2

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.dalrorio.DalroRioFragment
import app.dalrorio.SymbolPage
import app.ui.binding.TabsPagerToolbarBinding
import com.rendanex.base2.model.FavoriteSymbol
import db.Model
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SymbolPickerTest {
    @Test // Job 6: groups as tabs, a symbol goes in at the caret and is kept as a favourite, delete one / all, the keyboard gives way.
    fun pickerEditsHomeInput() {
        val home = startHome()
        val input = home.main.searchInput
        input.setText("ab")
        // This raises the soft keyboard first, so the later assertFalse shows that opening the
        // picker is what hides it.
        home.page.titleText.performClick()
        val imm = shadowOf(home.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        assertTrue(imm.isSoftInputVisible)
        // Makes the input the focused view, and the next line puts the caret between a and b,
        // where the picked symbol is expected to land.
        shadowOf(home).setCurrentFocus(input)
        input.setSelection(1)
        home.main.addButton.performClick()
        // The picker may not be attached at once, so the main looper is drained until pickerPanel
        // holds it.
        waitFor("picker") { home.supportFragmentManager.findFragmentById(R.id.pickerPanel) is DalroRioFragment }
        val picker = home.supportFragmentManager.findFragmentById(R.id.pickerPanel) as DalroRioFragment
        val bar = picker.binding as TabsPagerToolbarBinding
        waitFor("groups") { bar.tabLayout.tabCount == 8 }
        assertFalse(imm.isSoftInputVisible)
        assertEquals("★ Stars", bar.tabLayout.getTabAt(3)!!.text)
        assertEquals(2, bar.viewPager.currentItem)
        // The pager and its list need a size before they create the group pages and their rows.
        layOut(home)
        // Group 2 is the page the pager opened on.
        val page = picker.childFragmentManager.fragments.filterIsInstance<SymbolPage>().first { it.group == 2 }
        waitFor("symbols") { page.symbols.size == 8 }
        // The first row of group 2 is ©: it goes in at caret 1, giving "a©b", and becomes the only
        // stored favourite.
        page.binding!!.itemList.rows()[0].performClick()
        assertEquals("a©b", input.text.toString())
        assertEquals(listOf("©"), Model.listAll(FavoriteSymbol::class.java).map { it.sym })
        // The caret sits after ©, so one back press removes it and the caret returns to 1.
        bar.backButton.performClick()
        assertEquals("ab", input.text.toString())
        assertEquals(1, input.selectionStart)
        bar.backButton.performLongClick()
        assertEquals("", input.text.toString())
    }

    @Test // Delete before the caret takes one whole symbol, also one of two UTF-16 units, on Home and in Name styling's name and labels.
    fun deleteTakesOneWholeSymbol() {
        val home = startHome()
        // The pair of escapes forms one surrogate pair, so index 3 lies just after both units. One
        // delete must remove both, leaving "ab" with the caret at 1.
        home.main.searchInput.setText("a\uD83D\uDE00b")
        home.main.searchInput.setSelection(3)
        home.onDelete(false)
        assertEquals("ab", home.main.searchInput.text.toString())
        assertEquals(1, home.main.searchInput.selectionStart)
        // At caret 0 there is nothing before the caret, so the text stays as it is.
        home.main.searchInput.setSelection(0)
        home.onDelete(false)
        assertEquals("ab", home.main.searchInput.text.toString())

        // "x" plus a surrogate pair has length 3, so caret 3 is at the end and one delete leaves
        // "x".
        val a = startNameStyling { it.putExtra("arg_content", "x\uD835\uDC00") }
        a.views.queryInput.requestFocus()
        a.views.queryInput.setSelection(3)
        a.onDelete(false)
        assertEquals("x", a.views.queryInput.text.toString())
        // After showPicker targets the label, deletes apply to it: the first removes "b", the
        // second the whole pair.
        a.showPicker(a.views.firstLabel)
        a.views.firstLabel.text = "★\uD83D\uDE00b"
        a.onDelete(false)
        assertEquals("★\uD83D\uDE00", a.views.firstLabel.text.toString())
        a.onDelete(false)
        assertEquals("★", a.views.firstLabel.text.toString())
        assertEquals("2 characters", a.views.footerText.text.toString())
    }
}
