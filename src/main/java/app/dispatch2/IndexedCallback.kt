/*
 * IndexedCallback implements many single-method callback interfaces and picks a behaviour inside
 * each method from the integer kind given at construction, casting the captured target to whatever
 * type that branch expects. One class therefore serves as a list-row click handler, a tab-title
 * configurer, a body for SQLite transactions on the event store, an HTTP sender for the log
 * backend, a consent and ad listener, a component registrar and a task continuation. No state is
 * shared between branches beyond kind and target, both fixed at construction. A kind paired with a
 * target of the wrong type fails with ClassCastException only when the callback fires. Some
 * methods ignore kind and always use one cast or none.
 */
package app.dispatch2

import actions.IndexedAction
import adload.AdLoader
import adlisteners.AdLoadListener
import app.ads.AdCallback
import firebase.appcheck.DefaultAppCheck
import firebase.appcheck.TokenResult
import app.ads2.AdController
import backend.BackendContext
import app.ui.base.BaseActivity
import cct.HttpRequest
import cctbackend.CctBackend
import cctmodel.LogBatch
import cctmodel.LogResponse
import clientmetrics.ClientMetrics
import clientmetrics.DropReason
import container.ComponentContainer
import com.google.android.ump.FormError
import app.ui.binding.MainScreenBinding
import app.ui.binding.NativeBannerListBinding
import factory.ComponentFactory
import app.styling.ItemActionDialog
import app.styling.FavoriteListFragment
import app.home.FontPageFragment
import inject.DeferredHandler
import inject.Provider as ValueProvider
import jsonencoding.EncoderConfig
import jsonencoding.JsonEncoderContext
import app.emojis.SymbolPageFragment
import app.ui.recycler.ItemClickListener
import logging.TransportLog
import metricsbuilder.MetricsBuilder
import persistence.SqlEventStore
import priority.Priorities
import scheduling.Uploader
import scheduling.WorkInitializer
import sessions.SessionEvent
import sessions.SessionEvents
import app.emoji.EmojiFragment
import synchronization.CriticalSection
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import com.google.android.material.tabs.TabLayout.Tab
import tasks.Continuation
import tasks.SuccessContinuation
import tasks.Task
import tasks.TaskUtils as TaskUtil
import transport.Transformer

import android.content.Intent
import android.util.Base64
import android.util.Log
import android.view.View

import com.google.android.gms.internal.ads.T1_2
import com.google.android.gms.internal.ads.wb
import orm.ContentDb
import com.google.android.ump.ConsentInformation
import com.google.firebase.FirebaseException
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.encoders.EncodingException
import com.google.firebase.storage.StorageRegistrar
import com.rendanex.base2.ui.emoji.EmojiActivity
import com.rendanex.base2.ui.home.HomeActivity
import com.rendanex.base2.ui.kao.KaomojiActivity
import com.rendanex.base2.ui.lang.LanguageSettingActivity
import com.rendanex.base2.model.LangCfg
import com.rendanex.base2.model.Favorite
import com.rendanex.base2.model.Font
import com.rendanex.base2.model.SymGroup
import com.rendanex.base2.model.Symbol

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import org.json.JSONException
import com.rendanex.base2.R

/**
 * Callback shared by several call sites; [kind] selects which behaviour runs
 * against the captured [target].
 */
class IndexedCallback(
    val kind: Int,
    val target: Any,
) : SuccessContinuation,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    Transformer,
    ComponentFactory,
    AdLoadListener,
    DeferredHandler,
    Continuation,
    TabConfigurationStrategy,
    ItemClickListener,
    CriticalSection {

    /**
     * Taps on list rows are routed by kind. Kinds 19 to 22 read the tapped row from a fragment's
     * list, and in most branches they act only while the fragment's host is non-null. Any other
     * kind treats target as the language settings screen. position indexes the backing list
     * directly, so it must lie within that list's bounds.
     */
    override fun onItemClick(position: Int, view: View) {
        when (kind) {
            // Kind 19 opens a symbol's detail by passing a ContentDb built from the activity, 15
            // and the symbol to the host's adProvider.runAfterAd.
            19 -> {
                val fragment = target as EmojiFragment
                val listener = fragment.host
                if (listener != null) {
                    val symbol = fragment.items[position] as Symbol
                    val activity = listener as EmojiActivity
                    Log.d("EmojiActivity", "openDetail $symbol")
                    // adProvider!! throws NullPointerException if the activity has no provider
                    // set.
                    activity.adProvider!!.runAfterAd(activity, ContentDb(activity, 15, symbol))
                }
            }
            // Kind 20 splits on the tapped view. The copy button copies the favourite's content
            // through the host activity, and any other view in the row opens an action dialog for
            // that favourite.
            20 -> {
                val id = view.id
                val fragment = target as FavoriteListFragment
                // copy button
                if (id == R.id.btn_copy) {
                    val listener = fragment.host
                    if (listener != null) {
                        val content = (fragment.favorites[position] as Favorite).content
                        (listener as BaseActivity).copyText(content)
                    }
                } else {
                    val favorite = fragment.favorites[position]
                    Log.d("FavoriteActivity", "openFavoriteDetail")
                    // This path does not check host, and requireContext throws
                    // IllegalStateException if the fragment is no longer attached.
                    val context = fragment.requireContext()
                    // The dialog reports to an IndexedAction built from 26 and this fragment; item
                    // and listener are assigned before create() and show().
                    val action = IndexedAction(26, fragment)
                    val dialog = ItemActionDialog(context, R.style.item_dialog_theme)
                    dialog.item = favorite
                    dialog.listener = action
                    dialog.create()
                    dialog.show()
                }
            }
            // Kind 21 applies the tapped font style. The preview receives the name with a "font"
            // prefix, so a font named "Bold" becomes "fontBold" before loadContent reloads it. The
            // activity's list is then updated so that rows with that name end up selected.
            21 -> {
                val fragment = target as FontPageFragment
                val listener = fragment.host
                if (listener != null) {
                    val name = (fragment.styleList[position] as Font).name
                    val activity = listener as HomeActivity
                    Log.d("HomeActivity", "onStyleSelect $name")
                    // Without a textFragment the preview step is skipped, but the list selection
                    // below still updates.
                    val preview = activity.textFragment
                    if (preview != null) {
                        preview.fontName = "font$name"
                        preview.loadContent()
                    }
                    // In a single pass, every selected row is cleared and notified, then each row
                    // whose name matches is selected, notified and smoothly scrolled to. A row
                    // that was already selected and matches is cleared and set again, so it
                    // receives two change notifications.
                    activity.items.forEachIndexed { index, font ->
                        font as Font
                        if (font.isSelect) {
                            font.isSelect = false
                            (activity.binding as MainScreenBinding).itemList.adapter?.notifyItemChanged(index)
                        }
                        // The row of the same font name is marked.
                        if (name == font.name) {
                            font.isSelect = true
                            (activity.binding as MainScreenBinding).itemList.adapter?.notifyItemChanged(index)
                            (activity.binding as MainScreenBinding).itemList.smoothScrollToPosition(index)
                        }
                    }
                }
            }
            // Kind 22 handles a kaomoji page. Tapping the label view returns the symbol to the
            // caller and closes the activity. Any other view opens the detail through runAfterAd,
            // as kind 19 does, but with 22 in place of 15.
            22 -> {
                val id = view.id
                val fragment = target as SymbolPageFragment
                // repeat button
                if (id == R.id.label) {
                    val listener = fragment.host
                    if (listener != null) {
                        val symbol = fragment.items[position] as Symbol
                        val activity = listener as KaomojiActivity
                        Log.d("KaomojiActivity", "repeatKaboom $symbol")
                        val intent = Intent()
                        intent.putExtra("arg_symbol", symbol.sym)
                        // -1 is the value of Activity.RESULT_OK, so the caller receives the symbol
                        // text under "arg_symbol" as a successful result.
                        activity.setResult(-1, intent)
                        activity.finish()
                    }
                } else {
                    val listener = fragment.host
                    if (listener != null) {
                        val symbol = fragment.items[position] as Symbol
                        val activity = listener as KaomojiActivity
                        Log.d("KaomojiActivity", "openDetail $symbol")
                        activity.adProvider!!.runAfterAd(activity, ContentDb(activity, 22, symbol))
                    }
                }
            }
            else -> {
                // This branch keeps a single selection in the language list. Every selected entry
                // is cleared and its row refreshed by the position that indexOf finds, then the
                // tapped entry is selected and refreshed. Tapping the row that is already selected
                // clears it and sets it again.
                val activity = target as LanguageSettingActivity
                for (cfg in activity.items as List<LangCfg>) {
                    if (cfg.isSelect) {
                        cfg.isSelect = false
                        activity.getBinding<NativeBannerListBinding>().itemList.adapter?.notifyItemChanged(activity.items.indexOf(cfg))
                    }
                }
                (activity.items[position] as LangCfg).isSelect = true
                activity.getBinding<NativeBannerListBinding>().itemList.adapter?.notifyItemChanged(position)
            }
        }
    }

    /**
     * Session events are encoded with SESSION_EVENT_ENCODER, the text is logged, and its UTF-8
     * bytes are returned. This ignores kind and target, and any input other than a SessionEvent
     * fails the cast.
     */
    override fun apply(o: Any?): Any {
        val event = o as SessionEvent
        val encodedEvent = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
        Log.d("EventGDTLogger", "Session Event: ${encodedEvent}")
        return encodedEvent.toByteArray(Charsets.UTF_8)
    }

    /**
     * Kind 8 passes the provider to the native-component proxy. Every other kind casts target as a
     * remote config listener instead.
     */
    override fun dispatchListenerResult(provider: ValueProvider) {
        when (kind) {
            8 -> {
                CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
            }
            else -> {
                RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
            }
        }
    }

    /**
     * Every branch runs its work between beginTransaction and an endTransaction placed in finally,
     * and calls setTransactionSuccessful only after all the work succeeds. Any exception therefore
     * rolls back the whole branch and then propagates.
     */
    override fun runDatabaseTask(): Any? {
        return when (kind) {
            // Kind 24 works on the Uploader's metrics store. It deletes all dropped-event counters
            // and writes the clock's current time into last_metrics_upload_ms, and both statements
            // commit together or not at all.
            24 -> {
                val store = (target as Uploader).metricsStore as SqlEventStore
                val database = store.database()
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now()
                    )
                    .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                null
            }
            // Kind 25 builds ClientMetrics. The builder starts with no window, an empty log source
            // list, no global metrics and an empty namespace.
            25 -> {
                val store = target as SqlEventStore
                val builder = MetricsBuilder()
                builder.window = null
                builder.logSourceMetrics = ArrayList()
                builder.globalMetrics = null
                builder.appNamespace = ""
                val eventsDroppedCountMap = HashMap<Any?, Any?>()
                val database = store.database()
                database.beginTransaction()
                val metrics = try {
                    val mainQuery = "SELECT log_source, reason, events_dropped_count FROM log_event_dropped"
                    // The drop rows are passed to tryWithCursor with an IndexedFunction that holds
                    // the store, the count map and the builder. Whatever it returns is cast to
                    // ClientMetrics, and the cast throws if it is anything else.
                    val result = SqlEventStore.tryWithCursor(
                        database.rawQuery(mainQuery, arrayOf<String>()),
                        IndexedFunction(store, eventsDroppedCountMap, builder, 5)
                    ) as ClientMetrics
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                metrics
            }
            // Kind 26 purges old events. The cutoff is now minus cleanUpAgeMillis, so with now at
            // 1,000,000 and an age of 600,000, events with timestamp_ms below 400,000 qualify.
            // Those events are counted per transport_name and recorded as MESSAGE_TOO_OLD drops,
            // then deleted.
            26 -> {
                val store = target as SqlEventStore
                val timestamp = store.clock.now() - store.config.cleanUpAgeMillis
                val database = store.database()
                database.beginTransaction()
                try {
                    val sqlQuery = "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name"
                    val args = arrayOf(timestamp.toString())
                    // The count and the delete use the same cutoff argument inside one
                    // transaction, so the recorded drop counts cover the rows that the delete
                    // removes.
                    val cursor = database.rawQuery(sqlQuery, args)
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordLogEventDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // The number of deleted event rows is the branch's result.
                    val countOfEvents = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    countOfEvents
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                // This branch loads every transport context that still has at least one event,
                // using a join with DISTINCT, and then schedules each of them.
                val initializer = target as WorkInitializer
                val database = (initializer.store as SqlEventStore).database()
                database.beginTransaction()
                val contexts = try {
                    val cursor = database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    )
                    val result = try {
                        val list = ArrayList<BackendContext>()
                        while (cursor.moveToNext()) {
                            val builder = BackendContext.builder()
                            builder.m(cursor.getString(1))
                            // Priority is stored as an int and is turned back into a priority
                            // value by Priorities.fromInt.
                            builder.t = Priorities.fromInt(cursor.getInt(2))
                            val extras = cursor.getString(3)
                            // Extras are stored as Base64 text and decoded with flag 0, which is
                            // Base64.DEFAULT. A NULL column leaves extras null rather than an
                            // empty array.
                            builder.s = if (extras == null) null else Base64.decode(extras, 0)
                            list.add(builder.d())
                        }
                        list
                    } finally {
                        cursor.close()
                    }
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                // Scheduling runs after endTransaction, so the scheduler is never called while
                // this transaction is open. Each context is scheduled with 1 and false.
                for (context in contexts) {
                    initializer.scheduler.schedule(context, 1, false)
                }
                null
            }
        }
    }

    /**
     * Kinds 7 and 14 delegate to their registrar's helper. Any other kind ignores the container
     * and returns target itself as the component.
     */
    override fun registerComponents(container: ComponentContainer): Any? {
        return when (kind) {
            7 -> CrashlyticsRegistrar.a(target as CrashlyticsRegistrar, container)
            14 -> StorageRegistrar.a(target as StorageRegistrar, container)
            else -> target
        }
    }

    /**
     * Kind 18 joins an emoji group's preview and name with a space, so preview "★" and name
     * "Stars" give "★ Stars". Other kinds use only the kaomoji group's name. position must fall
     * within that group list.
     */
    override fun onConfigureTab(tab: Tab, position: Int) {
        when (kind) {
            18 -> {
                val group = (target as EmojiActivity).groups[position]
                tab.text = "${group.preview} ${group.groupName}"
            }
            else -> {
                val group = (target as KaomojiActivity).items[position] as SymGroup
                tab.text = group.groupName
            }
        }
    }

    /**
     * The LogBatch is posted as gzip-compressed JSON and the outcome becomes a result. Write
     * failures give 500 or 400, a 301, 302 or 307 gives the Location URL, any other non-200 status
     * gives just its code, and a 200 gives nextRequestWaitMillis parsed from the LogResponse.
     * Exceptions from getResponseCode or from reading the body are not caught here and reach the
     * caller.
     */
    @Throws(IOException::class)
    fun sendRequest(request: HttpRequest): T1_2 {
        val backend = target as CctBackend

        val logTag = "TRuntime.".plus("CctTransportBackend")
        val url = request.url as URL
        if (Log.isLoggable(logTag, Log.INFO)) {
            Log.i(logTag, String.format("Making request to: %s", url))
        }

        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30,000 ms, while the read timeout comes from the
        // backend.
        connection.setConnectTimeout(30000)
        connection.setReadTimeout(backend.readTimeoutMillis)
        connection.setDoOutput(true)
        // Redirects are not followed automatically, so the redirect branch below can hand the
        // Location header back to the caller.
        connection.setInstanceFollowRedirects(false)
        connection.setRequestMethod("POST")
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // The body is gzipped below, which this header declares. Accept-Encoding asks the server
        // for gzip, and the response branch checks for it.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")

        (request.apiKey as String?)?.let { connection.setRequestProperty("X-Goog-Api-Key", it) }

        // Only failures while writing the body are mapped to a response code here.
        try {
            // The nested use blocks close the gzip stream before the connection stream, which
            // writes the gzip trailer; the body is complete only once both are closed.
            connection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { cpsGzippedOutputStream ->
                    val dataEncoder = backend.encoder
                    val requestBody = request.body as LogBatch
                    // OutputStreamWriter without a charset uses the platform default, which is
                    // UTF-8 on Android.
                    val serializer = BufferedWriter(OutputStreamWriter(cpsGzippedOutputStream))
                    val serializerConfig = dataEncoder.value as EncoderConfig
                    val writer = JsonEncoderContext(
                        serializer,
                        serializerConfig.objectEncoders,
                        serializerConfig.valueEncoders,
                        serializerConfig.fallbackEncoder,
                        serializerConfig.ignoreNullValues
                    )
                    writer.add(requestBody)
                    writer.finish()
                    // Flushing pushes the buffered JSON into the gzip stream before the use blocks
                    // close it.
                    writer.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are subclasses of IOException, so they
            // must be caught before the IOException clause to map to 500 instead of 400.
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return T1_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return T1_2(500, null, 0L)
        } catch (e: EncodingException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return T1_2(400, null, 0L)
        } catch (e: IOException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return T1_2(400, null, 0L)
        }

        // getResponseCode completes the request if it is not already complete and blocks until the
        // status line arrives.
        val responseCode = connection.getResponseCode()
        val statusTag = "TRuntime.".plus("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        TransportLog.debug(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        TransportLog.debug(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")

        // Only 302, 301 and 307 count as redirects here, so a 308 falls through to the non-200
        // return.
        if (responseCode != HttpURLConnection.HTTP_MOVED_TEMP &&
            responseCode != HttpURLConnection.HTTP_MOVED_PERM &&
            responseCode != 307) {

            if (responseCode != HttpURLConnection.HTTP_OK) {
                return T1_2(responseCode, null, 0L)
            }

            connection.getInputStream().use { inputStream ->
                val contentStream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                contentStream.use {
                    // Returning from inside use still closes both streams, and closing the
                    // GZIPInputStream also closes the underlying stream.
                    return T1_2(responseCode, null, LogResponse.fromJson(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis)
                }
            }
        } else {
            // If the Location header is absent, URL(null) throws MalformedURLException, which is
            // an IOException and reaches the caller.
            val newUrl = URL(connection.getHeaderField("Location"))
            return T1_2(responseCode, newUrl, 0L)
        }
    }

    /**
     * Kind 4 stores the loaded value on the AdController, clears loading and records the
     * wall-clock time. All of this happens before dispatch(2, null), so anything the dispatch
     * triggers sees the new state. Other kinds forward the value to the AdLoader.
     */
    override fun onConsentInfo(ad: wb) {
        when (kind) {
            4 -> {
                val manager = target as AdController
                manager.payload = ad
                manager.loading = false
                manager.timestamp = System.currentTimeMillis()
                manager.adProvider.dispatch(2, null)
            }
            else -> {
                (target as AdLoader).onConsentInfo(ad)
            }
        }
    }

    /**
     * A consent update error is only logged. The flow then continues through onLoaded on the
     * target, so the error does not stop the caller.
     */
    override fun onConsentInfoUpdateFailure(error: FormError) {
        Log.d("AdConsentManager", "gatherConsent error >>${error}")
        (target as AdCallback).onLoaded()
    }

    /**
     * Kinds 10 to 13 delegate to helpers that receive the target and the task. Any other kind
     * serves a token from DefaultAppCheck.
     */
    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    override fun runAppCheckTask(task: Task): Any? {
        return when (kind) {
            10 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
            11 -> Utils.a(target as CountDownLatch, task)
            12 -> CrashlyticsWorker.d(target as Runnable, task)
            13 -> CrashlyticsWorker.e(target as SuccessContinuation, task)
            else -> {
                val appCheck = target as DefaultAppCheck
                val currentToken = appCheck.cachedToken
                if (currentToken != null) {
                    // Expiry is receivedAt plus expiresIn, so a token received at 1,000,000 that
                    // expires in 3,600,000 ends at 4,600,000. It is reused only while more than
                    // 300,000 ms remain: at 4,300,000 exactly 300,000 remain, and it is not
                    // reused.
                    val expiresAt = currentToken.receivedAtMillis + currentToken.expiresInMillis
                    // reuse the cached token while it stays valid for more than five minutes
                    if (expiresAt - System.currentTimeMillis() > 300000L) {
                        return TaskUtil.forResult(TokenResult.fromResponse(appCheck.cachedToken))
                    }
                }
                // Otherwise the returned task still completes successfully, and the error travels
                // inside the TokenResult together with a fixed token string.
                val exception = FirebaseException("No AppCheckProvider installed.")
                TaskUtil.forResult(TokenResult("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==", exception))
            }
        }
    }

    /**
     * Input and kind are ignored, and the result is always an already-completed task holding
     * target.
     */
    override fun then(o: Any?): Task {
        return TaskUtil.forResult(target)
    }
}
