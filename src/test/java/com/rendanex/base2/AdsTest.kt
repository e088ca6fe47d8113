/*
 * Robolectric tests of ad behaviour around screens, run with remote config setting
 * textrepeater_ad_diff_time_open to "0". One test takes the favourites screen through consent, the
 * banner and the back-press ad, then sends the rate screen to the background and back to check the
 * app-open ad. The other drives Home's exit dialog through cancel and exit. Both read adManager's
 * enabled flag and its lastShownTime and backgroundTime timestamps.
 */
package com.rendanex.base2

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.home.AdDialog
import com.rendanex.ad.view.NativeBanner
import com.rendanex.base2.ui.favorite.FavoriteActivity
import com.rendanex.base2.ui.home.HomeActivity
import com.rendanex.base2.ui.rate.RateActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    companion object {
        @JvmStatic @BeforeClass fun fetch() = fetchConfig("""{"textrepeater_ad_diff_time_open": "0"}""")
        /**
         * Fetching null after the class keeps this config from carrying over into the next test
         * class.
         */
        @JvmStatic @AfterClass fun noFetch() = fetchConfig(null)
    }

    @Test // Job 14: consent turns ads on and banners show; back shows the full-screen ad, then the screen closes; the app-open ad shows on return from background.
    fun adsAroundScreens() {
        val favorites = startScreen(FavoriteActivity::class.java)
        waitFor { adManager.enabled }
        assertTrue(favorites.consentManager!!.consentInfo.canRequestAds())
        assertEquals(View.VISIBLE, favorites.findViewById<View>(R.id.banner).visibility)
        favorites.onBackPressed()
        assertTrue(favorites.isFinishing)
        // The back-press ad's show time is the baseline that the app-open ad must beat later.
        val backAd = adManager.lastShownTime
        assertTrue(backAd > 0)

        val app = ApplicationProvider.getApplicationContext<BaseApp>()
        val rate = Robolectric.buildActivity(RateActivity::class.java, Intent(app, RateActivity::class.java)).setup()
        waitFor()
        // Stopping the activity and then passing the process lifecycle through start and stop puts
        // the app in the background, which sets backgroundTime.
        rate.pause().stop()
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).run {
            handleLifecycleEvent(Lifecycle.Event.ON_START)
            handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
        assertTrue(adManager.backgroundTime > 0)
        // The short sleep lets the clock move on, so the next show time can be strictly greater.
        Thread.sleep(5)
        rate.restart().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Back in the foreground, backgroundTime is reset to 0 and a newer ad has shown.
        assertEquals(0L, adManager.backgroundTime)
        assertTrue(adManager.lastShownTime > backAd)
    }

    @Test // Home's back opens the exit dialog with a native ad; cancel keeps Home and loads the next ad; exit closes Home.
    fun exitDialogOnHomeBack() {
        val home = startScreen(HomeActivity::class.java)
        waitFor { adManager.enabled }
        home.onBackPressed()
        val first = ShadowDialog.getLatestDialog() as AdDialog
        assertTrue(first.isShowing)
        first.findViewById<View>(R.id.btn_cancel).performClick()
        waitFor()
        assertFalse(first.isShowing)
        assertFalse(home.isFinishing)
        home.onBackPressed()
        val second = ShadowDialog.getLatestDialog() as AdDialog
        assertNotNull(second.findViewById<NativeBanner>(R.id.native_ad).nativeAd)
        second.findViewById<View>(R.id.btn_exit).performClick()
        waitFor()
        assertTrue(home.isFinishing)
        // Exit finishes Home without starting another activity.
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
