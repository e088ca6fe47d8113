/*
 * Checks the language settings screen: its list, which row carries the check mark, what the close
 * button stores in session preferences, and the locale that later screens start in. The private
 * helpers lay the screen out before reading rows, because RecyclerView only binds view holders for
 * laid-out positions. They also turn the selected state of each row's check image into a list of
 * indexes. Both tests end by starting WelcomeActivity afresh and reading the first locale of its
 * configuration.
 */
package com.rendanex.base2

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendanex.base2.ui.lang.LanguageSettingActivity
import com.rendanex.base2.ui.splash.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    /**
     * Returns one view per adapter position. The !! fails the test if any position has no bound
     * holder, so every row must fit in the laid-out list.
     */
    private fun LanguageSettingActivity.rows(): List<View> {
        layOut(this)
        val list = findViewById<RecyclerView>(R.id.item_list)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Gives the indexes of rows whose check image is selected; with the system row checked this is
     * [0].
     */
    private fun LanguageSettingActivity.checked() = rows().withIndex().filter { it.value.findViewById<View>(R.id.img_check).isSelected }.map { it.index }

    private fun locale(activity: Activity) = activity.resources.configuration.locales[0].language

    @Test // Job 12: languages listed with the system one checked; a tap moves the check; close saves the code, finishes OK after the ad; the restarted app is in it.
    fun choosesAndSavesLanguage() {
        val screen = startScreen(LanguageSettingActivity::class.java)
        // The ad manager is awaited as well, so that closing the screen later can record a shown
        // ad in lastShownTime.
        waitFor { screen.items.isNotEmpty() && adManager.enabled }
        assertEquals(listOf("System default", "Deutsch", "English", "Español", "Français", "Português", "Tiếng Việt"),
            screen.rows().map { it.findViewById<TextView>(R.id.txt_title).text.toString() })
        assertEquals(listOf(0), screen.checked())
        // Row 4 is Français in the list above, so "fr" is the code expected to be stored.
        screen.rows()[4].performClick()
        assertEquals(listOf(4), screen.checked())
        screen.findViewById<View>(R.id.close_button).performClick()
        assertEquals("fr", sessionPrefs.getString("language.code", null))
        assertTrue(adManager.lastShownTime > 0)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("fr", locale(startScreen(WelcomeActivity::class.java)))
    }

    @Test // Screens open in the stored language; choosing the system entry stores "" and the next screens are no longer wrapped.
    fun systemChoiceDropsTheStoredLanguage() {
        // Seeds German before the screen is created, so the screen starts in that locale.
        sessionPrefs.edit().putString("language.code", "de").commit()
        val screen = startScreen(LanguageSettingActivity::class.java)
        assertEquals("de", locale(screen))
        waitFor { screen.items.isNotEmpty() }
        screen.findViewById<View>(R.id.close_button).performClick()
        assertEquals("", sessionPrefs.getString("language.code", null))
        // The Robolectric default locale is English, so "en" shows that no stored language is
        // applied any more.
        assertEquals("en", locale(startScreen(WelcomeActivity::class.java)))
    }
}
