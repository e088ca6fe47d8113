/*
 * Tests remote config values and the size limit for copy and share. fetchConfig writes the given
 * JSON to a temp file and puts its path in the firebase.remoteconfig.file system property, or
 * clears the property when given null. The class sets the property before its tests and clears it
 * after them. The first test reads values before and after waitFor. The second test checks the
 * limit and the handling of empty text on a RateActivity.
 */
package com.rendanex.base2

import android.content.ClipboardManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.rendanex.base2.model.DBVersion
import com.rendanex.base2.ui.rate.RateActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

fun fetchConfig(json: String?) {
    val key = "firebase.remoteconfig.file"
    if (json == null) System.clearProperty(key)
    else System.setProperty(key, File.createTempFile("config", ".json").apply { deleteOnExit(); writeText(json) }.path)
}

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    companion object {
        /**
         * The fetched limit is 100 KB, below the 512 KB floor, and the group version is 2.
         */
        @JvmStatic @BeforeClass fun fetch() = fetchConfig("""{"textrepeater_limit_content_kb": "100", "textrepeater_db_version_group": "2"}""")
        @JvmStatic @AfterClass fun noFetch() = fetchConfig(null)
    }

    private val config get() = FirebaseRemoteConfig.getInstance()

    @Test // XML defaults serve until the fetched file is activated, then its values win; other keys keep their defaults; a missing key reads empty.
    fun fetchedValuesWinAfterActivation() {
        // Before waitFor the fetched values are not active yet, so the default of 900 applies.
        assertEquals(900L, config.getLong("textrepeater_limit_content_kb"))
        waitFor()
        assertEquals(100L, config.getLong("textrepeater_limit_content_kb"))
        // The group type reads the fetched 2, while the symbol type, absent from the JSON, stays
        // at its default of 1.
        assertEquals(2, DBVersion().remoteVersion(DBVersion.TYPE_GROUP))
        assertEquals(1, DBVersion().remoteVersion(DBVersion.TYPE_SYMBOL))
        assertEquals(30000L, config.getLong("textrepeater_ad_diff_time"))
        assertEquals("test-banner", config.getString("textrepeater_banner_admod_layer_1"))
        // Missing keys give the empty value of each type: an empty string, 0 and false.
        assertEquals("", config.getString("textrepeater_missing"))
        assertEquals(0L, config.getLong("textrepeater_missing"))
        assertFalse(config.getBoolean("textrepeater_missing"))
    }

    @Test // Copy and share take the remote size limit but never less than 512 KB; empty text gets its toast and copies or shares nothing.
    fun copyAndShareLimitsAndEmptyText() {
        waitFor()
        val screen = startScreen(RateActivity::class.java)
        val clipboard = ApplicationProvider.getApplicationContext<BaseApp>().getSystemService(ClipboardManager::class.java)
        // The fetched 100 KB is below the floor, so 512 KB applies: this text, one character short
        // of 512 × 1024, fits, and one more character does not.
        val fits = "a".repeat(512 * 1024 - 1)
        screen.copyText(fits)
        assertEquals(fits, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // One character too long: neither copy nor share goes through, and the clipboard keeps the
        // earlier text.
        screen.copyText("$fits!")
        screen.shareText("$fits!")
        assertEquals(screen.getString(R.string.idMemoryLimited), ShadowToast.getTextOfLatestToast())
        assertEquals(fits, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertNull(shadowOf(screen).nextStartedActivity)
        screen.copyText("")
        screen.shareText("")
        assertEquals(screen.getString(R.string.emptyText), ShadowToast.getTextOfLatestToast())
        // Counts every toast shown during this test, across all five copy and share calls so far.
        assertEquals(5, ShadowToast.shownToastCount())
        assertEquals(fits, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertNull(shadowOf(screen).nextStartedActivity)
        screen.shareText(fits)
        assertEquals(fits, shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
