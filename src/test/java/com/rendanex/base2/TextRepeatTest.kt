/*
 * Holds helpers shared by the tests in this package, and the tests of Home's repeat feature. The
 * helpers build Home and wait on the main looper until its text page is filled. They also give a
 * fixed window size so list rows exist, and they read texts from rows and the clipboard. Each test
 * types a text and a count and presses apply, then polls the result shown on the text page. The
 * tests then check the option buttons, empty input, a zero count, and the size limit on copy and
 * share.
 */
package com.rendanex.base2

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.MainScreenBinding
import app.ui.binding.TextPageBinding
import com.rendanex.base2.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Each try idles the main looper and then tests done, sleeping 20 ms so background work can
 * progress; 500 tries give about 10 s before the AssertionError. With the default done, waitFor()
 * just runs pending main-thread work once.
 */
fun waitFor(what: String = "condition", done: () -> Boolean = { true }) {
    repeat(500) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(20) }
    throw AssertionError("timed out waiting for $what")
}

fun startHome(): HomeActivity {
    val app = ApplicationProvider.getApplicationContext<Context>()
    val intent = Intent(app, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    // Home counts as ready only when the text page shows its initial text, which the first repeat
    // test expects to be ten lines of "Hello".
    waitFor("text page") { home.page.contentText.text.isNotEmpty() }
    return home
}

/** Selects Home's tab [index], checks that it starts [screen] and builds that screen from the intent. */
fun <T : Activity> openFromHomeTab(home: HomeActivity, index: Int, screen: Class<T>): T {
    home.main.tabLayout.getTabAt(index)!!.select()
    // Robolectric only records the started intent, so the target screen is built here from that
    // same intent.
    val intent = shadowOf(home).nextStartedActivity
    assertEquals(screen.name, intent.component!!.className)
    return Robolectric.buildActivity(screen, intent).setup().get()
}

val HomeActivity.main get() = getBinding<MainScreenBinding>()
val HomeActivity.page get() = textFragment!!.binding as TextPageBinding
/**
 * An exact 720x1280 measure and layout makes the window create views that appear only after
 * layout, such as RecyclerView rows.
 */
fun layOut(activity: Activity) = activity.window.decorView.run {
    measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
    layout(0, 0, 720, 1280)
}

/**
 * Rows with no view holder after layout, such as rows off screen, are dropped by mapNotNull, so
 * the list can be shorter than itemCount.
 */
fun RecyclerView.rows(): List<View> {
    layOut(context as Activity)
    return (0 until adapter!!.itemCount).mapNotNull { findViewHolderForAdapterPosition(it)?.itemView }
}

/**
 * Scrolling first lets row i be bound; if it still has no view holder, the !! throws a
 * NullPointerException.
 */
fun RecyclerView.row(i: Int): View {
    scrollToPosition(i)
    layOut(context as Activity)
    return findViewHolderForAdapterPosition(i)!!.itemView
}

/**
 * Searches depth-first in child order and returns the first non-empty text, or "" when there is
 * none.
 */
fun text(row: View): String = when (row) {
    is TextView -> row.text.toString()
    is ViewGroup -> (0 until row.childCount).map { text(row.getChildAt(it)) }.firstOrNull { it.isNotEmpty() } ?: ""
    else -> ""
}

/**
 * Gives null when nothing has been put on the clipboard, which the limit test relies on.
 */
fun clipText() = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString()

@RunWith(RobolectricTestRunner::class)
class TextRepeatTest {
    private fun HomeActivity.repeat(text: String, count: String, expected: String) = repeat(text, count) { it == expected }

    // done sees the shown text on each poll, so it must accept only the final result and not an
    // earlier text.
    private fun HomeActivity.repeat(text: String, count: String, done: (String) -> Boolean) {
        main.searchInput.setText(text)
        main.titleInput.setText(count)
        main.applyButton.performClick()
        waitFor("result") { done(page.contentText.text.toString()) }
    }

    @Test // Job 3: text repeated with the options, shown; empty input shakes; copy and share.
    fun repeatsTextCopiesAndShares() {
        val home = startHome()
        // Going by the tests' results, these three buttons add a space before each break and
        // numbering, and they drop the line break, so "ab" × 3 becomes "1.ab 2.ab 3.ab ".
        assertEquals("Hello\n".repeat(10), home.page.contentText.text.toString())
        home.main.keyMoreButton.performClick()
        home.main.keyEditButton.performClick()
        home.main.keyDeleteButton.performClick()
        home.repeat("ab", "3", "1.ab 2.ab 3.ab ")
        assertEquals(View.VISIBLE, home.page.contentText.visibility)

        // Applying an empty input starts an animation on the field and leaves the last result in
        // place; the bare waitFor drains pending work before that check.
        home.main.searchInput.setText("")
        home.main.applyButton.performClick()
        assertNotNull(home.main.searchInput.animation)
        waitFor { true }
        assertEquals("1.ab 2.ab 3.ab ", home.page.contentText.text.toString())

        home.page.copyButton.performClick()
        assertEquals("1.ab 2.ab 3.ab ", clipText())
        home.page.shareButton.performClick()
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("1.ab 2.ab 3.ab ", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test // buildStyledText: new line by default, space before it, numbering; a count of 0 shows the empty view.
    fun optionsAndCountBounds() {
        val home = startHome()
        home.repeat("x", "2", "x\nx\n")
        home.main.keyMoreButton.performClick()
        // The result updates with no further apply, so each option button re-renders the current
        // text.
        waitFor { home.page.contentText.text.toString() == "x \nx \n" }
        home.main.keyEditButton.performClick()
        waitFor { home.page.contentText.text.toString() == "1.x \n2.x \n" }
        // A count of 0 gives an empty text, hides the result and shows the title text in its
        // place.
        home.repeat("x", "0", "")
        assertEquals(View.GONE, home.page.contentText.visibility)
        assertEquals(View.VISIBLE, home.page.titleText.visibility)
        // The options set above stay on for a later apply, giving "1.y \n".
        home.repeat("y", "1", "1.y \n")
    }

    @Test // Copy and share refuse a text of the remote-config limit (900 KB) or more, with a toast.
    fun copyAndShareKeepToTheSizeLimit() {
        val home = startHome()
        // Each copy of "Hello world" plus its newline is 12 characters, so 80000 copies give
        // 960000.
        home.repeat("Hello world", "80000") { it.length == 960000 }
        home.page.copyButton.performClick()
        home.page.shareButton.performClick()
        // Neither copy nor share took place, and the toast gives the reason.
        assertNull(clipText())
        assertNull(shadowOf(home).nextStartedActivity)
        assertEquals(home.getString(R.string.idMemoryLimited), ShadowToast.getTextOfLatestToast())
        // 76000 × 12 = 912000 is accepted: it lies under 900 × 1024 = 921600, while 960000 lies
        // above it.
        home.repeat("Hello world", "76000") { it.length == 912000 }
        home.page.copyButton.performClick()
        assertEquals(912000, clipText()!!.length)
    }
}
