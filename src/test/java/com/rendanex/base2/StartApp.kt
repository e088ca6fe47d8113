/*
 * Walks the app from its launcher activity to Home, keeping the live activities in a list in the
 * order they were started. After each screen acts and the clock runs ten seconds, every finishing
 * activity returns its result to the activity just below it and leaves the list. The next intent
 * is taken from the topmost activity that started one. The walk ends successfully at HomeActivity
 * and errors after twelve launches or when nothing more is started. show lays the decor view out
 * at 720 by 1280 pixels, which at xhdpi matches the 360 by 640 dp qualifiers.
 */
package com.rendanex.base2

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command: runs the app as its host does. Robolectric creates BaseApp and the
 * launcher activity of the manifest; every activity the app starts is started in turn, results go
 * back to the activity that asked for them, the splash's button is pressed, and the clock runs
 * until Home shows. Each screen reached is drawn into target/screens/ and described on stdout.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    /**
     * Shadow of the main looper, used both to run posted work and to advance the clock.
     */
    private val main get() = shadowOf(Looper.getMainLooper())
    /**
     * Running count that gives each screenshot its two-digit prefix.
     */
    private var shots = 0

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<BaseApp>()
        // The manifest's launcher intent; if it is null the loop is skipped and the walk ends in
        // the error below.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var caller: Activity? = null
        val stack = ArrayList<Activity>()
        var steps = 0
        // Counts launches; the walk gives up after twelve.
        while (intent != null && steps++ < 12) {
            val activity = start(intent)
            // A clear-task launch drops every earlier activity from the list, as the flag does on
            // a device.
            if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.clear()
            stack.add(activity)
            show(activity)
            if (activity.javaClass.simpleName == "HomeActivity") return
            act(activity)
            main.idleFor(Duration.ofSeconds(10))
            // Finishing activities are collected into a separate list first, so the stack can be
            // changed while looping over them.
            val finished = stack.filter { it.isFinishing }
            for (done in finished) {
                val result = shadowOf(done)
                // The activity just below the finished one is treated as its caller; the bottom
                // activity has none, and its result is dropped.
                val starter = stack.getOrNull(stack.indexOf(done) - 1)
                if (starter != null) shadowOf(starter).receiveResult(done.intent, result.resultCode, result.resultIntent)
                stack.remove(done)
                main.idle()
            }
            // Searches from the top, so the launch of the most recent screen is taken first;
            // nextStartedActivity consumes the intent it returns.
            intent = stack.asReversed().firstNotNullOfOrNull { shadowOf(it).nextStartedActivity }
            caller = stack.lastOrNull()
            // When nothing new was started, the top screen is drawn again to record its current
            // state.
            if (intent == null && caller != null) show(caller)
        }
        error("Home did not show")
    }

    private fun start(intent: Intent): Activity {
        // The class comes from the intent's component, so an intent without a component fails
        // here.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        main.idle()
        return activity
    }

    /** What a user does on each screen on the way to Home. */
    private fun act(activity: Activity) {
        when (activity.javaClass.simpleName) {
            "LanguageSettingActivity" -> {
                val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.item_list)
                // The list is sized by hand so that its holders get bound, and row 1, the first
                // entry after the system one, is picked.
                list.measure(0, 0); list.layout(0, 0, 720, 1280)
                list.findViewHolderForAdapterPosition(1)?.itemView?.performClick()
                main.idle()
                activity.findViewById<View>(R.id.close_button).performClick()
            }
            "WelcomeActivity" -> {
                // The button is only pressed if it is visible after one second; otherwise the loop
                // relies on whatever the splash starts on its own.
                main.idleFor(Duration.ofSeconds(1))
                val button = activity.findViewById<View>(R.id.btn_start)
                if (button.visibility == View.VISIBLE) {
                    show(activity)
                    println("START pressing the splash button")
                    button.performClick()
                }
            }
        }
        main.idle()
    }

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        // EXACTLY specs force the 720 by 1280 pixel size whatever the views request.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File("target/screens").apply { mkdirs() }
        // Files are numbered in the order they are shown, so a screen shown twice gets two
        // separate files.
        val file = File(dir, "%02d-%s.png".format(++shots, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = ArrayList<String>()
        collect(root, texts)
        // Only the first twelve texts are printed, each already cut to 30 characters by collect.
        println("START screen ${activity.javaClass.simpleName} -> $file: ${texts.take(12)}")
    }

    private fun collect(view: View, out: MutableList<String>) {
        // Views that are not visible are skipped together with everything under them.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString().take(30))
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }
}
