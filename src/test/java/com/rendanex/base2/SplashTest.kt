/*
 * Tests the splash flow and the content loader. Top-level helpers start any activity from a plain
 * intent and expose the session preferences and the ad manager; the other test files here use them
 * too. The first two tests follow WelcomeActivity through downloading content, requesting a
 * language screen for a result, and reaching Home, with results handed back by receiveResult. The
 * third test calls SymbolLoader directly to check version bookkeeping, skipped downloads and a
 * failed download. It points the firebase.storage.dir property at an empty directory for one
 * download, then restores it.
 */
package com.rendanex.base2

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.LoadingStateBinding
import com.rendanex.base2.model.DBVersion
import com.rendanex.base2.ui.home.HomeActivity
import com.rendanex.base2.ui.lang.LanguageSettingActivity
import com.rendanex.base2.ui.splash.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import session.SessionPrefs
import symbol.loader.SymbolLoader
import java.io.File
import java.nio.file.Files
import java.time.Duration
import app.util.AppStatics

/**
 * setup runs the activity through create, start and resume, so the returned activity is already
 * resumed.
 */
fun <T : Activity> startScreen(cls: Class<T>): T =
    Robolectric.buildActivity(cls, Intent(ApplicationProvider.getApplicationContext(), cls)).setup().get()

val sessionPrefs: SharedPreferences get() = SessionPrefs.get().preferences
/**
 * The !! throws if AppStatics holds no ad manager yet.
 */
val adManager get() = AppStatics.adManager!!

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val contentDir get() = File(ApplicationProvider.getApplicationContext<BaseApp>().filesDir, "content")

    /**
     * Takes the pending language request, checks that it targets LanguageSettingActivity and
     * answers it with RESULT_CANCELED and no data. Taking the request removes it, so the next call
     * sees the following request.
     */
    private fun WelcomeActivity.refuseLanguage() {
        val asked = shadowOf(this).nextStartedActivityForResult.intent
        assertEquals(LanguageSettingActivity::class.java.name, asked.component!!.className)
        shadowOf(this).receiveResult(asked, Activity.RESULT_CANCELED, null)
        waitFor()
    }

    @Test // Job 2: first-open prefs, consent, content downloaded at the remote versions, the language screen; its OK restarts the app, whose start button goes Home once; the next launch goes straight Home.
    fun firstOpenPreparesContentAndAsksLanguage() {
        val splash = startScreen(WelcomeActivity::class.java)
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        assertFalse(sessionPrefs.getBoolean("first.open", true))
        assertTrue(sessionPrefs.getLong("has.ask.rate.at", 0) > 0)
        assertTrue(splash.consentManager!!.consentInfo.canRequestAds())
        // Each local file must have the same text as its storage copy; the file name serves as the
        // assertion message.
        val store = File(System.getProperty("firebase.storage.dir"), "sample-project.example/textrepeater/database")
        for (name in listOf("group_1.csv", "symbol_1.csv", "styling_1.csv", "text_art.json"))
            assertEquals(name, File(store, name).readText(), File(contentDir, name).readText())
        // After the first open, all three types are recorded at version 1.
        assertEquals(DBVersion(1, 1, 1), DBVersion.load())

        val asked = shadowOf(splash).nextStartedActivityForResult.intent
        assertEquals(LanguageSettingActivity::class.java.name, asked.component!!.className)
        // Stores Spanish before answering OK, since the language screen itself is not run in this
        // test.
        sessionPrefs.edit().putString("language.code", "es").commit()
        shadowOf(splash).receiveResult(asked, Activity.RESULT_OK, null)
        val restart = shadowOf(splash).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, restart.component!!.className)
        // The restart uses FLAG_ACTIVITY_CLEAR_TASK, which drops the old task instead of stacking
        // a second splash on it.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        val restarted = startScreen(WelcomeActivity::class.java)
        // Advances the clock by one second before the visibility of the start button is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val button = restarted.getBinding<LoadingStateBinding>().actionButton
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        // The move to Home may be posted rather than immediate, so the test waits for a started
        // activity before reading it.
        waitFor { shadowOf(restarted).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(restarted).nextStartedActivity.component!!.className)
        assertEquals("es", sessionPrefs.getString("language.code", null))
        // A third launch goes Home with no button press.
        val next = startScreen(WelcomeActivity::class.java)
        waitFor { shadowOf(next).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(next).nextStartedActivity.component!!.className)
    }

    @Test // Refusing the language screen brings the start button back; with no language stored, pressing it shows progress and asks again; the third refusal waits for the ad, which opens Home once.
    fun refusedLanguageGoesHomeAfterTheAd() {
        val splash = startScreen(WelcomeActivity::class.java)
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        val views = splash.getBinding<LoadingStateBinding>()
        // Two rounds: each refusal brings the button back with the progress bar hidden, and
        // pressing the button shows progress and leads to another language request.
        repeat(2) {
            splash.refuseLanguage()
            assertEquals(View.VISIBLE, views.actionButton.visibility)
            assertEquals(View.GONE, views.progressBar.visibility)
            views.actionButton.performClick()
            assertEquals(View.VISIBLE, views.progressBar.visibility)
        }
        splash.refuseLanguage()
        // After the third refusal the button stays INVISIBLE instead of coming back.
        assertEquals(View.INVISIBLE, views.actionButton.visibility)
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(adManager.lastShownTime > 0)
        shadowOf(splash).clearNextStartedActivities()
        // Nine more seconds with the queue cleared must start nothing, so Home is opened only
        // once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test // A type is old until its remote version is recorded; a present file is not fetched again; a missing storage object records nothing.
    fun versionChecksAndDownloads() {
        val loader = SymbolLoader(ApplicationProvider.getApplicationContext())
        val versions = loader.dbVersion
        // With no version recorded, the group type counts as old.
        assertTrue(versions.isOLd(DBVersion.TYPE_GROUP))
        versions.updateLastVersion(DBVersion.TYPE_GROUP, 1)
        assertFalse(versions.isOLd(DBVersion.TYPE_GROUP))
        // Recording the version alone does not clear needsUpdate; it turns false only after the
        // download.
        assertTrue(loader.needsUpdate(DBVersion.TYPE_GROUP))
        loader.downloadDatabase(DBVersion.TYPE_GROUP)
        waitFor()
        assertFalse(loader.needsUpdate(DBVersion.TYPE_GROUP))

        // A file already present under the expected name is kept unchanged, while the symbol
        // version is still recorded as 1.
        File(contentDir, "symbol_1.csv").writeText("9,x,Kept")
        loader.downloadDatabase(DBVersion.TYPE_SYMBOL)
        assertEquals("9,x,Kept", File(contentDir, "symbol_1.csv").readText())
        assertEquals(1, DBVersion.load().symbolVer)

        val storage = System.getProperty("firebase.storage.dir")
        // Points storage at an empty directory for this one download; the finally block restores
        // it even if the wait fails.
        System.setProperty("firebase.storage.dir", Files.createTempDirectory("empty").toString())
        try {
            loader.downloadDatabase(DBVersion.TYPE_STYLING)
            waitFor()
        } finally {
            System.setProperty("firebase.storage.dir", storage)
        }
        // A failed download leaves no file, records version 0, keeps needsUpdate true and logs
        // under the SymbolLoader tag.
        assertFalse(File(contentDir, "styling_1.csv").exists())
        assertEquals(0, DBVersion.load().stylingVer)
        assertTrue(loader.needsUpdate(DBVersion.TYPE_STYLING))
        assertTrue(ShadowLog.getLogsForTag("SymbolLoader").any { it.msg == "download failed" })
    }
}
