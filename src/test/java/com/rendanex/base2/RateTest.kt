/*
 * Drives the rate prompt by touching its star bar and checks where each rating leads. rate starts
 * a fresh screen, lays it out and finds the RatingBar by walking the view tree. It then sends a
 * down event and an up event at a fraction of the bar's width. The screen must then be finishing,
 * and the activity it started is returned. Session preferences are cleared before the second
 * rating, because the first rating already marks rating as done.
 */
package com.rendanex.base2

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RatingBar
import com.rendanex.base2.ui.rate.RateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RateTest {
    private fun rate(part: Float): Pair<RateActivity, Intent> {
        val screen = startScreen(RateActivity::class.java)
        waitFor()
        layOut(screen)
        val stars = findStars(screen.window.decorView)!!
        // The touch x selects the rating: 0.95 of the width lands on the fifth of five equal
        // stars, and 0.3 on the second.
        val x = stars.width * part
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Both events use the same x and the vertical middle of the bar, with no meta state.
            stars.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, stars.height / 2f, 0))
        assertTrue(screen.isFinishing)
        return screen to shadowOf(screen).nextStartedActivity
    }

    /**
     * Depth-first search that returns the first RatingBar found, or null if the tree has none.
     */
    private fun findStars(view: View): RatingBar? = view as? RatingBar
        ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findStars(g.getChildAt(it)) } }

    @Test // Job 13: the prompt records when it asked; five stars open the store page, two the feedback mail; either way rating is not asked again.
    fun ratingOpensStoreOrFeedbackMail() {
        val (screen, store) = rate(0.95f)
        assertTrue(sessionPrefs.getLong("has.ask.rate.at", 0) > 0)
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.rendanex.base2", store.dataString)
        assertFalse(session.SessionPrefs.get().canRate())

        sessionPrefs.edit().clear().commit()
        // The mail intent is wrapped in a chooser, hence the read from EXTRA_INTENT.
        val mail = rate(0.3f).second.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals("feedback@example.com", mail.data!!.schemeSpecificPart.substringBefore('?'))
        // The query part is re-parsed under a dummy hierarchical scheme, because
        // Uri.getQueryParameter does not accept opaque URIs such as mailto.
        val query = Uri.parse("x://y?" + mail.dataString!!.substringAfter('?'))
        assertEquals("[com.rendanex.base2] - Feedback", query.getQueryParameter("subject"))
        assertEquals(screen.getString(R.string.feedback_body), query.getQueryParameter("body"))
        assertFalse(session.SessionPrefs.get().canRate())
    }
}
