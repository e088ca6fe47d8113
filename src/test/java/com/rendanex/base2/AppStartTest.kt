package com.rendanex.base2

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import orm.ContentDb
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registry.Registry
import session.SessionPrefs
import app.util.AppStatics

/** Job 1: BaseApp sets up prefs, the ORM registry, the content database, the ad manager and remote config. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startSetsUpEveryService() {
        val app = ApplicationProvider.getApplicationContext<BaseApp>()
        // Idle the main looper so setup that BaseApp posted has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(SessionPrefs.get().preferences)
        assertNotNull(Registry.instance.databaseHelper)
        // instance is the kind-2 holder, and its database must be open.
        assertNotNull(ContentDb.instance!!.database)
        assertNotNull(AppStatics.adManager)
        // Defaults come from the XML resource 0x7f130006.
        assertEquals(900L, FirebaseRemoteConfig.getInstance().getLong("textrepeater_limit_content_kb"))
        // The application context is the same BaseApp instance.
        assertEquals(app, ApplicationProvider.getApplicationContext())
    }
}
