/*
 * Runs one of several unrelated jobs on whatever thread executes it, with kind choosing the branch
 * and deciding how target and argument are cast. Kinds 0 to 11 each have their own branch, and any
 * other value finishes a scheduler job. The branches deliver a font, start ad initialization with
 * listener queueing, restore a stored token, fill deferred providers, wrap a runnable with cleanup
 * in finally, or complete a task from a Callable. Shared state lives in the target objects and is
 * guarded by synchronized blocks on their locks or on the targets themselves.
 */
package app.task

import work.TaskHolder
import view.ResultCallback
import activity.compat.BackPressDispatcher as OnBackPressedDispatcher
import activity.compat.ResultLauncher
import android.app.job.JobParameters
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Process
import android.os.RemoteException
import android.os.StrictMode
import android.util.Log
import app.ads.AdManager
import app.ads2.AdHolder
import app.ui.base.ListenerHolder
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.ads.A7
import com.google.android.gms.internal.ads.Aa
import com.google.android.gms.internal.ads.Nl
import com.google.android.gms.internal.ads.Z7
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import firebase.appcheck.AppCheckHolder
import firebase.appcheck.DefaultAppCheck
import sync.SemaphoreRunnable
import component.DeferredProvider
import component.DeferredQueue
import runner.TaskRunnerGuard
import executor.PriorityRunnable
import executor.TaskCompletionSource
import app.init.InitListener
import common.AppCheckToken
import tasks.TaskSource as TokenCallback
import provider.TaskCompleter
import inject.Provider as TaskSupplier
import future.TaskResultSink
import util.TokenTypeMapper
import adsinit.AdsRegistry
import adsinit.InitTask
import adsinit.MobileAdsSettings
import adsutil.AdsExecutors
import adsutil.AdsLogger
import androidx.core.content.res.ResourcesCompat.FontCallback
import java.util.concurrent.Callable
import java.util.concurrent.Semaphore

class DispatchRunnable
    /**
     * Kind selects the branch in run, and target and argument must match that branch's casts.
     */
    constructor(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val argument: Any?)
    : java.lang.Runnable {

    override fun run() {
        when(kind){
            0 -> {
                (target as FontCallback).onFontRetrieved(argument as Typeface)
            }
            1 -> {
                val adManager = target as AdManager
                val listener = argument as InitListener
                // Each run wraps its listener in a new AdHolder, so every caller is queued or
                // completed separately.
                val list = AdHolder(listener)

                val startAdManager = MobileAdsSettings.getInstance()
                val mContext = adManager.app
                // The first lock works as a small state machine. A caller arriving during
                // initialization only queues its holder. A caller arriving after initialization
                // notifies the listeners and completes at once with true. The first caller marks
                // initializing, queues itself and leaves the lock before the slow setup.
                synchronized(startAdManager.lock) {
                    if (startAdManager.isInitializing) {
                        startAdManager.pending.add(list);
                        return
                    }
                    if (startAdManager.isInitialized) {
                        startAdManager.notifyListeners();
                        list.ad.onComplete(true)
                        return
                    }
                    startAdManager.isInitializing = true;
                    startAdManager.pending.add(list)
                }
                // initLock serializes the setup. A RemoteException is only logged and
                // initialization still goes on.
                synchronized(startAdManager.initLock) {
                    try {
                        startAdManager.prepareService(mContext);
                        var service = startAdManager.service
                        service.registerCallback(Nl(1, startAdManager));
                        service = startAdManager.service
                        service.registerAdapter(Aa());
                    } catch (e: RemoteException) {
                        AdsLogger.logError("MobileAdsSettingManager initialization failed", e);
                    }
                    A7.a(mContext)
                    // Both background paths also need the registry flag to be true. The first
                    // check sends work to the thread pool, the second to the single thread, and
                    // otherwise initialize runs on the calling thread.
                    if (Z7.a.p() as Boolean && AdsRegistry.flags.values.a(A7.za) as Boolean) {
                        AdsLogger.log("Initializing on bg thread")
                        AdsExecutors.threadPool.execute(InitTask(startAdManager, mContext, 0))
                    } else if (Z7.b.p() as Boolean && AdsRegistry.flags.values.a(A7.za) as Boolean) {
                        AdsExecutors.singleThread.execute(InitTask(startAdManager, mContext, 1))
                    } else {
                        AdsLogger.log("Initializing on calling thread")
                        startAdManager.initialize(mContext)
                    }
                }
            }
            2 -> {
                UserMetadata.b(target as UserMetadata, argument as List<*>)
            }
            3 -> {
                val result = target as ResultLauncher
                val lifecycleOwner = argument as OnBackPressedDispatcher
                // Kind 3 registers a kind-1 ResultCallback that is built from the dispatcher and
                // the launcher.
                val observer = ResultCallback(lifecycleOwner, 1, result)
                result.registry.add(observer)
            }
            4 -> {
                // Restores the stored token, dropping it when its type cannot be parsed
                target as DefaultAppCheck
                val tag = AppCheckHolder.logger.tag
                val preferences = target.storage.storage
                val tokenType = (preferences.get() as SharedPreferences)
                    .getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                val rawToken = (preferences.get() as SharedPreferences)
                    .getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)
                var storedToken: AppCheckToken? = null
                // Both stored strings must be present, or no token is restored.
                if (tokenType != null && rawToken != null) {
                    try {
                        // The type name maps to 1 or 2. Any other name, for example "FOO", throws
                        // here, and the catch below logs it and removes both stored keys.
                        val typeId = if (tokenType == "DEFAULT_APP_CHECK_TOKEN") {
                            1
                        } else if (tokenType == "UNKNOWN_APP_CHECK_TOKEN") {
                            2
                        } else {
                            throw IllegalArgumentException(
                                "No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType." + tokenType)
                        }
                        // The branch is chosen by the mapper's ordinal, not by typeId directly.
                        when (TokenTypeMapper.toOrdinal(typeId)) {
                            0 -> storedToken = AppCheckToken.parseDefault(rawToken)
                            1 -> storedToken = AppCheckToken.parseUnknown(rawToken)
                            else -> Log.e(tag, "Reached unreachable section in #retrieveAppCheckToken()", null)
                        }
                    } catch (e: IllegalArgumentException) {
                        Log.e(tag, StringBuilder("Failed to parse TokenType of stored token  with type [").append(tokenType)
                            .append("] with exception: ").append(e.message).toString(), null)
                        (preferences.get() as SharedPreferences).edit()
                            .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                            .remove("com.google.firebase.appcheck.TOKEN_TYPE").apply()
                    }
                }
                // The cached token changes only when parsing gave a token. The callback is
                // completed with null in every case that reaches it.
                if (storedToken != null) {
                    target.cachedToken = storedToken
                }
                (argument as TokenCallback).complete(null)
            }
            5 -> {
                (target as ListenerHolder).deliver(argument)
            }
            6 -> {
                val providerTask = target as DeferredProvider
                val supplier = argument as TaskSupplier
                val providerCompleter: TaskCompleter?
                val tmp = providerTask.supplier
                // A second provide finds a supplier already set and throws IllegalStateException
                // before touching any state.
                if (tmp !==
                    DeferredProvider.UNSET
                ) {
                    // supplier has already been provided.
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Under the lock, the completer is taken and cleared and the supplier is stored,
                // so the completer is handed over once.
                synchronized(providerTask) {
                    providerCompleter = providerTask.completer;
                    providerTask.completer = null;
                    providerTask.supplier = supplier
                }
                // onProvided runs outside the lock. If no completer was set, the !! throws
                // NullPointerException.
                providerCompleter!!.onProvided(supplier)
            }
            7 -> {
                val task = target as DeferredQueue
                val provider = argument as TaskSupplier
                synchronized(task) {
                    // While values is null, the provider is queued unresolved. Afterwards get() is
                    // called at once and its result is added.
                    if (task.values == null) {
                        task.pending.add(provider);
                    } else {
                        task.values.add(provider.get());
                    }
                }
            }
            8 -> {
                target as TaskRunnerGuard
                val runnable = argument as Runnable
                try {
                    runnable.run()
                } finally {
                    // finish runs even if the runnable throws, and the exception still propagates.
                    target.finish()
                }
            }
            9 -> {
                // Priority and the optional StrictMode policy are set on the current thread before
                // the runnable runs and are not restored afterwards.
                Process.setThreadPriority((target as PriorityRunnable).priority)
                val policy = target.policy
                if(policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (argument as Runnable).run()
            }
            10 -> {
                target as Callable<*>
                val task: TaskResultSink = (argument as TaskHolder).source as TaskCompletionSource
                try {
                    // The callable's result or any Exception goes into the completion source.
                    // Errors are not caught.
                    task.setResult(target.call())
                } catch (e : java.lang.Exception) {
                    task.setException(e)
                }
            }
            11 -> {
                val runnable = argument as Runnable
                target as SemaphoreRunnable
                val semaphore = target.semaphore as Semaphore
                try {
                    runnable.run()
                } finally {
                    // One permit is released per run, before finish, even when the runnable
                    // throws.
                    semaphore.release()
                    target.finish()
                }
            }
            else -> {
                target as JobInfoSchedulerService
                val params = argument as JobParameters
                // Any kind outside 0 to 11 lands here. It reports the job as done without asking
                // for a reschedule.
                target.jobFinished(params, false)
            }
        }
    }
}
