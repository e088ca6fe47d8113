package com.rendanex.base2

import com.rendanex.base2.ui.splash.WelcomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProbeTest {
    @Test
    fun probe() {
        val c = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val a = c.get()
        println("PROBE activity=" + a + " finishing=" + a.isFinishing)
        val next = shadowOf(a).nextStartedActivity
        println("PROBE next=" + next)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        println("PROBE next2=" + shadowOf(a).nextStartedActivity)
    }
}
