/*
 * Tests the name styling screen. A top-level starter builds the screen from an intent that the
 * caller fills in, then waits until the styled variants have loaded. The views property exposes
 * the screen's SearchResultsBinding. One test picks decorations from the symbol picker for the
 * first and third labels, then copies, shares and saves the first variant through its action
 * dialog. The other test starts from a given Styling and follows the character counter as the text
 * changes. The counter counts the labels plus the name.
 */
package com.rendanex.base2

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.dalrorio.SymbolPage
import app.ui.binding.ContentStylingDialogBinding
import app.ui.binding.SearchResultsBinding
import app.styling.ItemActionDialog
import orm.ContentDb
import com.rendanex.base2.model.Styling
import com.rendanex.base2.ui.gen.NameStylingActivity
import db.Model
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * extra receives the bare intent and returns the one to launch, so callers add arguments with
 * putExtra inside the lambda.
 */
fun startNameStyling(extra: (Intent) -> Intent): NameStylingActivity {
    val intent = extra(Intent(ApplicationProvider.getApplicationContext(), NameStylingActivity::class.java))
    val activity = Robolectric.buildActivity(NameStylingActivity::class.java, intent).setup().get()
    // Waits for a non-empty list with loading finished, so that the assertions see a settled list.
    waitFor("variants") { activity.styleList.isNotEmpty() && !activity.styleLoading }
    return activity
}

val NameStylingActivity.views get() = getBinding<SearchResultsBinding>()

@RunWith(RobolectricTestRunner::class)
class NameStylingTest {
    // Reads the newest dialog, so each call picks up the dialog just opened by its own click on
    // row 0.
    private fun NameStylingActivity.openDetail(): ContentStylingDialogBinding {
        views.resultList.rows()[0].findViewById<android.view.View>(R.id.btn_detail).performClick()
        return (ShadowDialog.getLatestDialog() as ItemActionDialog).requireBinding() as ContentStylingDialogBinding
    }

    @Test // Job 7: the name with symbols picked for the labels, variants in random fonts, the counter; copy, share, favourite a variant.
    fun stylesTheName() {
        val a = startNameStyling { it.putExtra("arg_content", "Tom") }
        val db = ContentDb.instance!!.reader!!
        // A set comparison ignores order and duplicates; the variants must cover exactly the texts
        // of font0 through font8 applied to the name.
        assertEquals((0..8).map { db.styleText("font$it", "Tom") }.toSet(), a.styleList.map { it.contentWithFont }.toSet())
        assertEquals("3 characters", a.views.footerText.text.toString())
        for ((label, sym) in listOf(a.views.firstLabel to "꧁", a.views.thirdLabel to "꧂")) {
            label.performClick()
            // The picker is a child fragment of whatever sits in picker_container; its group 1
            // page must have symbols before a row can be tapped.
            waitFor("picker") { a.supportFragmentManager.findFragmentById(R.id.picker_container)?.childFragmentManager?.fragments?.any { it is SymbolPage && it.group == 1 && it.symbols.isNotEmpty() } == true }
            val page = a.supportFragmentManager.findFragmentById(R.id.picker_container)!!.childFragmentManager.fragments.first { it is SymbolPage && it.group == 1 } as SymbolPage
            // The row index is looked up from the symbol list, so the test does not depend on
            // where the symbol sits in the group.
            page.binding!!.itemList.rows()[page.symbols.indexOfFirst { it.sym == sym }].performClick()
        }
        assertEquals("꧁", a.views.firstLabel.text.toString())
        assertEquals("꧂", a.views.thirdLabel.text.toString())
        // Three letters plus two one-character labels give 5.
        assertEquals("5 characters", a.views.footerText.text.toString())
        // Row 0 is expected to show the first variant wrapped in the two chosen labels.
        val first = "꧁" + a.styleList[0].contentWithFont + "꧂"
        assertEquals(first, text(a.views.resultList.rows()[0]))

        a.openDetail().nameButton.performClick()
        assertEquals(first, clipText())
        a.openDetail().shareButton.performClick()
        // The share goes through a chooser, so the text sits in the intent wrapped under
        // EXTRA_INTENT.
        assertEquals(first, shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        a.openDetail().moreButton.performClick()
        // single() fails unless the favourite action stored exactly one Styling.
        val saved = Model.listAll(Styling::class.java).single()
        assertEquals(listOf("꧁", "꧂", "Tom", a.styleList[0].font), listOf(saved.left, saved.right, saved.content, saved.font))
    }

    @Test // The counter counts the styled name: labels from the styling given, mid in place of spaces, updated as the name changes.
    fun counterOfStyledLength() {
        val a = startNameStyling { it.putExtra("arg_styling", Styling("꧁", "_", "꧂", "", "font1", "Ann Lee")) }
        assertEquals(listOf("꧁", "_", "꧂"), listOf(a.views.firstLabel, a.views.secondLabel, a.views.thirdLabel).map { it.text.toString() })
        // The label, "Ann_Lee" and the other label give 1 + 7 + 1 = 9 characters, with mid
        // standing in for the space.
        assertEquals("9 characters", a.views.footerText.text.toString())
        a.views.queryInput.setText("Al")
        // "Al" plus the two labels gives 4, and every variant keeps the given labels after the
        // text changes.
        assertEquals("4 characters", a.views.footerText.text.toString())
        assertTrue(a.styleList.all { it.left == "꧁" && it.right == "꧂" })
        a.views.queryInput.setText("")
        // Empty text still counts the two labels, giving 2.
        assertEquals("2 characters", a.views.footerText.text.toString())
    }
}
