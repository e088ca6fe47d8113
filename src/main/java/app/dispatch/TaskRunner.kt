/*
 * Runs one of fifteen actions, chosen by the integer what, or a fallback carousel action for any
 * other value, on the single object stored with it. Both fields are set once in the constructor
 * and read only by run. run casts object to the type its branch expects, so a mismatched pair
 * fails with ClassCastException. Actions include recreating an activity, showing the soft
 * keyboard, settling a side sheet, loading emoji font metadata, dispatching lifecycle events,
 * running queued work and showing an open ad on resume.
 */
package app.dispatch

import android.app.Activity
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.B_2
import androidx.lifecycle.Lifecycle

import com.google.android.gms.internal.ads.X5
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.rendanex.base2.ui.splash.WelcomeActivity

import app.ads.AdManager
import app.ui.base.BaseActivity
import app.ui.base.ResultCallback
import activity.compat.PendingTask
import activity.compat.DrawnReportExecutor as RunnableHolder
import compat.DualArgRunnable
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import emoji.FontMetadataLoader
import endicon.ClearTextIconDelegate
import endicon.DropdownIconDelegate
import executors.TaskExecutor
import jobs.JobProcessor
import metadata.MetadataReader
import app.ads2.AdCallbackAdapter
import app.ads2.AdController
import repo.EmojiMetadata
import settling.SettleTracker
import androidx.core.graphics.TypefaceCompatUtil
import tasks.SwitchRunnable
import androidx.core.os.TraceCompat
import typeface.TypefaceFactory

class TaskRunner : Runnable {
    /**
     * Branch selector for run: 0 to 14 each pick a branch, and every other value falls to the else
     * branch.
     */
    @JvmField val what: Int
    /**
     * Target of the action; its runtime type must match the branch chosen by what.
     */
    @JvmField val `object`: Any?

    constructor(what: Int, `object`: Any?) {
        this.what = what
        this.`object` = `object`
    }

    /**
     * Fixes what to 13, so run calls onResult(null) on the callback.
     */
    constructor(resultCallback: ResultCallback?, e: Exception?) : this(13, resultCallback)

    override fun run() {
        when (what) {
            0 -> {
                val activity = `object` as Activity
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 a plain recreate is used; below that the reflective path is
                    // tried first.
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // Time to recreate the Activity! Bail at any stage if something is wrong.
                        val isApi26or27 = sdk == 26 || sdk == 27
                        val relaunchMethod = RecreateHelper.relaunchMethod
                        // Both requirements must hold, otherwise control skips straight to the
                        // plain recreate at the end.
                        if ((!isApi26or27 || relaunchMethod != null) &&
                            (RecreateHelper.stopMethod != null || RecreateHelper.legacyStopMethod != null)
                        ) {
                            try {
                                val token = RecreateHelper.tokenField.get(activity)
                                // A null token or null thread falls through to the plain recreate
                                // below.
                                if (token != null) {
                                    val thread = RecreateHelper.mainThreadField.get(activity)
                                    if (thread != null) {
                                        val application = activity.application
                                        val callbacks = RecreateLifecycleCallbacks(activity)
                                        // Callbacks are registered before relaunching so they are
                                        // in place when it happens.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = RecreateHelper.mainHandler
                                        // Posted to the main handler, so it runs in a later
                                        // message, not during this call.
                                        handler.post(DualArgRunnable(callbacks, 3, token))
                                        try {
                                            if (isApi26or27) {
                                                relaunchMethod.invoke(
                                                    thread, token, null, null, 0, false, null, null, false, false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            // Posted in finally so it is queued whether or not the
                                            // relaunch throws.
                                            handler.post(DualArgRunnable(application, 4, callbacks))
                                        }
                                        // Returning here skips the trailing recreate; any
                                        // Throwable thrown earlier in the try goes to the catch
                                        // and then to that recreate.
                                        return
                                    }
                                }
                            } catch (t: Throwable) {
                                // fall back to a plain recreate below
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            1 -> {
                val view = `object` as View
                view.context.getSystemService(InputMethodManager::class.java)
                    .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
            2 -> {
                val redrawListener = `object` as SettleTracker
                redrawListener.posted = false
                val behavior = redrawListener.behavior as SideSheetBehavior<*>
                val dragHelper = behavior.i
                // While the drag helper still reports settling, settleTo is called again with the
                // same target state; otherwise behavior.s gets the target only when behavior.h is
                // 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    redrawListener.settleTo(redrawListener.targetState)
                } else if (behavior.h == 2) {
                    behavior.s(redrawListener.targetState)
                }
            }
            3 -> {
                val listenerTask = `object` as ClearTextIconDelegate
                listenerTask.setIconVisible(true)
            }
            4 -> {
                val dropdown = `object` as DropdownIconDelegate
                // Read once so the icon's checked state and the popupShowing flag always agree.
                val show = dropdown.autoCompleteView.isPopupShowing
                dropdown.setEndIconChecked(show)
                dropdown.popupShowing = show
            }
            // The ?. call skips requestLayout when the layout has no edit text.
            5 -> {
                (`object` as TextInputLayout).editText?.requestLayout()
            }
            6 -> {
                val loader = `object` as FontMetadataLoader
                // A null callback means nothing is waiting, so the load is abandoned before any
                // work.
                synchronized(loader.lock) {
                    if (loader.callback == null) {
                        return
                    }
                }
                try {
                    val font = loader.retrieveFontInfo()
                    val resultCode = font.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.lock) {}
                    }
                    // Any non-zero code becomes a RuntimeException, which the catch below delivers
                    // through onFailed.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val repo = try {
                        // Two sections open here; the inner finally closes one after the typeface
                        // is built and the outer finally closes the other.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        TraceCompat.beginSection("TypefaceCompat.createFromFontInfo")
                        val typeface: Typeface? = try {
                            TypefaceFactory.impl.createFromFontInfo(loader.context, arrayOf(font), 0)
                        } finally {
                            Trace.endSection()
                        }
                        // A null mapping or a null typeface is treated as a failure and reported
                        // through onFailed.
                        val buffer = TypefaceCompatUtil.mmap(loader.context, null, font.uri)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            // Pairs the typeface with metadata parsed from the mapped font buffer.
                            EmojiMetadata(typeface, MetadataReader.read(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // Callback is read under the lock and called with ?., so one cleared meanwhile
                    // is skipped; cleanUp follows on both paths.
                    synchronized(loader.lock) {
                        loader.callback?.onLoaded(repo)
                    }
                    loader.cleanUp()
                } catch (e: Throwable) {
                    synchronized(loader.lock) {
                        loader.callback?.onFailed(e)
                    }
                    loader.cleanUp()
                }
            }
            7 -> {
                val owner = `object` as B_2
                val registry = owner.v
                // The pause check runs first so that setting s here enables the stop check in the
                // same run: with r = 0 and q = 0 both ON_PAUSE and ON_STOP are dispatched, while
                // with r = 1, q = 0 and s false neither is.
                if (owner.r == 0) {
                    owner.s = true
                    registry.d(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.q == 0 && owner.s) {
                    registry.d(Lifecycle.Event.ON_STOP)
                    owner.t = true
                }
            }
            8 -> (`object` as com.google.android.material.timepicker.e_2).f()
            9 -> {
                val storageTask = `object` as com.google.firebase.storage.StorageTask
                // Any exception from run still propagates after finish.
                try {
                    storageTask.run()
                } finally {
                    // finish runs even when run throws.
                    storageTask.finish()
                }
            }
            10 -> {
                val holder = `object` as RunnableHolder
                val pending = holder.pending
                // pending is cleared only after it returns, so a throwing task stays set.
                if (pending != null) {
                    pending.run()
                    holder.pending = null
                }
            }
            11 -> PendingTask.execute(`object` as PendingTask)
            12 -> {
                val actvity = `object` as BaseActivity
                // A finishing activity gets no ad handling.
                if (!actvity.isFinishing) {
                    // Throws NullPointerException if the activity has no ad provider.
                    val adProvider: AdManager = actvity.adProvider!!
                    adProvider.currentActivity = actvity
                    Log.d("BaseAdProvider", "onResume atv>>$actvity is OpenAdActivity true")
                    // Created once on the activity's main looper and reused afterwards.
                    if (adProvider.handler == null) {
                        adProvider.handler = Handler(actvity.mainLooper)
                    }
                    // Skipped for WelcomeActivity and when no background time was recorded, i.e.
                    // backgroundTime is 0 or less.
                    if (actvity !is WelcomeActivity) {
                        val backgroundTime = adProvider.backgroundTime
                        if (backgroundTime > 0L) {
                            // The remote value is read as Long and truncated to Int, then compared
                            // with elapsed milliseconds. For example, backgroundTime 1000, now
                            // 5000 and diffTime 3000 give 4000 > 3000, so expired is true.
                            val diffTime = FirebaseRemoteConfig.getInstance().getLong("textrepeater_ad_diff_time_open").toInt()
                            val expired = System.currentTimeMillis() - backgroundTime > diffTime
                            // Reset whatever the outcome, so a later resume without a new
                            // background time does no check.
                            adProvider.backgroundTime = 0L
                            val controller: AdController = adProvider.openController
                            Log.d("OpenController", "isReadyToShow")
                            Log.d("OpenController", "isLoaded")
                            Log.d(
                                "BaseAdProvider",
                                "onResume" + (controller.payload != null) + "/" + expired + "/true/" + !adProvider.adShowing
                            )
                            Log.d("OpenController", "isReadyToShow")
                            Log.d("OpenController", "isLoaded")
                            // An ad is shown only if one is loaded, enough time has passed and no
                            // ad is currently showing.
                            if (controller.payload != null && expired && !adProvider.adShowing) {
                                Log.d("OpenController", "showAd")
                                val ad = controller.payload as X5?
                                if (ad != null) {
                                    // Attached before the ad is shown on this activity.
                                    val callback = AdCallbackAdapter(controller)
                                    ad.b.q = callback
                                    ad.b(actvity)
                                }
                            }
                        }
                    }
                }
            }
            13 -> (`object` as ResultCallback).onResult(null)
            14 -> {
                val processor = `object` as JobProcessor
                // Work is wrapped with the processor and handed to the processor's own executor
                // instead of running on this thread.
                val task = SwitchRunnable(27, processor)
                (processor.executor as TaskExecutor).execute(task)
            }
            else -> {
                // Reached for any what outside 0 to 14.
                val p = `object` as CarouselLayoutManager
                p.n0()
            }
        }
    }
}
