/*
 * Opens the text-art screen from Home's tab 1 and follows the whole path of the art. A dialog
 * appears once content/text_art.json is written, and its content must match the file under the
 * firebase.storage.dir folder. Confirming the dialog fills a two-column staggered grid with
 * exactly the strings of that JSON array. Tapping a row opens a detail dialog whose name button
 * copies the art and whose share button starts a chooser carrying it.
 */
package com.rendanex.base2

import android.content.Intent
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.styling.ItemActionDialog
import app.ui.base.ActionDialog
import app.ui.binding.ActionDialogBinding
import app.ui.binding.ContentStylingDialogBinding
import app.ui.binding.ListLayoutBinding
import com.google.gson.Gson
import com.rendanex.base2.ui.textpic.TextPicActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TextPicTest {
    @Test // Job 10: the text art downloaded through the storage replacement, in a two-column grid; a picture is copied or shared.
    fun textPicturesCopyAndShare() {
        val home = startHome()
        val a = openFromHomeTab(home, 1, TextPicActivity::class.java)
        val file = File(a.filesDir, "content/text_art.json")
        // The dialog marks the end of the download, so the file is read only after this wait.
        waitFor("download") { ShadowDialog.getLatestDialog() is ActionDialog }
        val arts = Gson().fromJson(file.readText(), Array<String>::class.java).toList()
        assertEquals(File(System.getProperty("firebase.storage.dir"), "sample-project.example/textrepeater/database/text_art.json").readText(), file.readText())
        ((ShadowDialog.getLatestDialog() as ActionDialog).requireBinding() as ActionDialogBinding).positiveButton.performClick()
        // The grid is complete when its item count equals the length of the downloaded array.
        waitFor("grid") { a.items.size == arts.size }
        assertEquals(arts.toSet(), a.items.toSet())
        val list = a.getBinding<ListLayoutBinding>().itemList
        assertEquals(2, (list.layoutManager as StaggeredGridLayoutManager).spanCount)
        // Row 1 needs row() to scroll and lay out before it exists. text() then returns the first
        // non-empty text inside it.
        val art = a.items[1] as String
        assertEquals(art, text(list.row(1)))
        // Each call taps the row again and takes the newest dialog, so every button below is
        // pressed on a dialog freshly opened from the row.
        fun detail(): ContentStylingDialogBinding {
            list.row(1).performClick()
            return (ShadowDialog.getLatestDialog() as ItemActionDialog).requireBinding() as ContentStylingDialogBinding
        }
        assertEquals(art, detail().contentText.text.toString())
        detail().nameButton.performClick()
        assertEquals(art, clipText())
        detail().shareButton.performClick()
        // The share intent is wrapped in a chooser, so the text is read from the inner intent.
        assertEquals(art, shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
