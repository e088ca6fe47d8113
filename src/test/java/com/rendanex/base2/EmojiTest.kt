/*
 * Robolectric test of the emoji screen, opened from Home's tab at index 2. It checks the six group
 * tab titles and the texts of the first and last pages. It also checks that tapping a text opens
 * its detail dialog, whose name button copies the text to the clipboard.
 */
package com.rendanex.base2

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.emoji.EmojiFragment
import app.styling.ItemActionDialog
import app.ui.binding.ContentStylingDialogBinding
import app.ui.binding.RecyclerBinding
import app.ui.binding.TabPagerBinding
import com.rendanex.base2.ui.emoji.EmojiActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EmojiTest {
    @Test // Job 8: six groups as tabs, each page lists its emoji texts; a text opens its detail, which copies it.
    fun emojiPagesAndDetail() {
        val home = startHome()
        val a = openFromHomeTab(home, 2, EmojiActivity::class.java)
        val tabs = a.getBinding<TabPagerBinding>().tabLayout
        assertEquals(listOf("👋 Greetings", "💖 Love", "🧁 Food", "🏂 Lifestyle", "🏖 Season", "😁 Fun"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Lays the activity out so the pager builds its pages, then waits for the EmojiFragment
        // whose argId is i to hold three items, and returns its binding.
        fun page(i: Int): RecyclerBinding {
            layOut(a)
            waitFor("page $i") { a.supportFragmentManager.fragments.any { it is EmojiFragment && it.argId == i && it.items.size == 3 } }
            return (a.supportFragmentManager.fragments.first { it is EmojiFragment && it.argId == i } as EmojiFragment).binding!!
        }
        assertEquals(listOf("Good morning ☀️😊", "Hello there 👋😄", "Good night 🌙😴"), page(0).itemList.rows().map { text(it) })
        // Selecting the tab and idling the main looper for a second lets the pager settle before
        // page 5 is looked up.
        tabs.getTabAt(5)!!.select()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val fun5 = page(5).itemList
        assertEquals("LOL 😂🤣", text(fun5.rows()[0]))
        fun5.rows()[1].performClick()
        waitFor("detail") { ShadowDialog.getLatestDialog() is ItemActionDialog }
        // The dialog's binding is cast to ContentStylingDialogBinding, the layout holding both the
        // content text and the name button.
        val detail = (ShadowDialog.getLatestDialog() as ItemActionDialog).requireBinding() as ContentStylingDialogBinding
        assertEquals("Party time 🎉🥳", detail.contentText.text.toString())
        detail.nameButton.performClick()
        assertEquals("Party time 🎉🥳", clipText())
    }
}
