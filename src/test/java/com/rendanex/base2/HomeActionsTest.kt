/*
 * Robolectric test of Home, run with remote config asking for the notice. It dismisses the notice
 * dialog and checks that the top button shares the store link for this package. It then opens the
 * symbol picker from the add button and picks the first symbol of the tab at index 3. Finally, it
 * checks that the symbol is stored as a FavoriteSymbol while the star view flies and then hides.
 */
package com.rendanex.base2

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dalrorio.DalroRioFragment
import app.dalrorio.SymbolPage
import app.ui.binding.TabsPagerToolbarBinding
import com.rendanex.base2.model.FavoriteSymbol
import com.rendanex.base2.ui.home.HomeActivity
import db.Model
import dialog.NoticeDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeActionsTest {
    companion object {
        @JvmStatic @BeforeClass fun fetch() = fetchConfig("""{"textrepeater_show_notice": "true"}""")
        /**
         * Fetching null afterwards keeps the notice flag from reaching other test classes.
         */
        @JvmStatic @AfterClass fun noFetch() = fetchConfig(null)
    }

    @Test // Job 15: the notice shows when remote config asks; share sends the store link; a symbol picked in the Stars tab is kept, its star flying to the add button.
    fun noticeShareAndFavouriteStar() {
        waitFor()
        val home = startScreen(HomeActivity::class.java)
        val notice = ShadowDialog.getLatestDialog() as NoticeDialog
        assertTrue(notice.isShowing)
        notice.findViewById<View>(R.id.btn_positive).performClick()
        assertFalse(notice.isShowing)

        home.findViewById<View>(R.id.topButton).performClick()
        val share = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("http://play.google.com/store/apps/details?id=com.rendanex.base2", share.getStringExtra(Intent.EXTRA_TEXT))

        home.findViewById<View>(R.id.addButton).performClick()
        // The test waits until the picker in pickerPanel has its groups before using its tabs.
        waitFor { (home.supportFragmentManager.findFragmentById(R.id.pickerPanel) as DalroRioFragment?)?.groups?.isNotEmpty() == true }
        layOut(home)
        val picker = home.supportFragmentManager.findFragmentById(R.id.pickerPanel) as DalroRioFragment
        (picker.binding as TabsPagerToolbarBinding).tabLayout.getTabAt(3)!!.select()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        layOut(home)
        // The page for the selected tab is the SymbolPage whose group is 3.
        val page = picker.childFragmentManager.fragments.filterIsInstance<SymbolPage>().first { it.group == 3 }
        waitFor { page.symbols.isNotEmpty() }
        layOut(home)
        val star = home.findViewById<View>(R.id.logoImage)
        page.requireView().findViewById<RecyclerView>(R.id.item_list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Right after the click, the star view is shown and the symbol is already stored.
        assertEquals(View.VISIBLE, star.visibility)
        assertEquals(listOf(page.symbols[0].sym), Model.listAll(FavoriteSymbol::class.java).map { it.sym })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A second of main-looper time lets the flight end, leaving the view INVISIBLE rather than
        // GONE.
        assertEquals(View.INVISIBLE, star.visibility)
    }
}
