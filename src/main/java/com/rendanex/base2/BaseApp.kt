/*
 * Sets up process-wide state at startup and releases it at termination. attachBaseContext ensures
 * a SessionPrefs singleton and may swap in a language-wrapped context. onCreate fills the static
 * Registry, ContentDb and AdManager holders, registers the lifecycle observer, and starts two
 * asynchronous Firebase Remote Config chains: one loads XML defaults into the defaults cache, the
 * other fetches and then activates remote values. onTerminate closes both databases and clears the
 * ContentDb, AdManager, SessionPrefs and ConsentManager statics.
 */
package com.rendanex.base2

import configcore.ConfigClient
import configcore.ConfigContainer
import configcore.ConfigInit
import configcore.FetchCallable

import session.SessionPrefs

import app.startup.AppLifecycleObserver
import startup.ConfigCompleteListener
import app.startup.ConfigFetcher

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner

import app.ads.AdManager
import app.ads.ConsentManager

import com.google.android.gms.internal.ads.K_2
import orm.ContentDb

import java.io.IOException
import java.util.Collections
import java.util.HashMap
import java.util.WeakHashMap

import executors.UiExecutor

import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import adsettings.AdSettings

import registry.Registry

import app.database.DatabaseHelper

import orm.OrmDbHelper

import config.ConfigActivation
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import continuations.TaskContinuation

import tasks.TaskUtils
import app.util.AppStatics

class BaseApp : Application() {

    /**
     * Built with the instance, so the same observer object already exists when onCreate registers
     * it.
     */
    @JvmField
    val lifecycleObserver = AppLifecycleObserver() // Initialize eagerly

    companion object {
        const val ZERO = 0
    }

    /**
     * Runs before onCreate, and SessionPrefs is created here only when none exists. A non-empty
     * "language.code" attaches the context returned by AppStatics.withLanguage; a missing or empty
     * code attaches newBase unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        val context = newBase ?: baseContext
        if (SessionPrefs.instance == null) {
            val sessionPrefs = SessionPrefs(20)
            sessionPrefs.preferences = context.getSharedPreferences("session", 0)
            SessionPrefs.instance = sessionPrefs
        }
        val languageCode = (SessionPrefs.get().preferences as SharedPreferences).getString("language.code", null)
        if (!languageCode.isNullOrEmpty()) {
            val context2 = newBase ?: baseContext
            val langCode = (SessionPrefs.get().preferences as SharedPreferences).getString("language.code", null)
            super.attachBaseContext(AppStatics.withLanguage(context2!!, langCode!!))
            return
        }
        super.attachBaseContext(newBase)
    }

    /**
     * Called first from onCreate: it runs Application.onCreate, then publishes a Registry holding
     * a DatabaseHelper and a synchronized WeakHashMap, whose keys drop out once nothing else
     * references them.
     */
    fun initDependencies() {
        super.onCreate()
        val registry = Registry()
        registry.databaseHelper = DatabaseHelper(this@BaseApp)
        registry.context = Collections.synchronizedMap(WeakHashMap())
        Registry.instance = registry
    }

    override fun onCreate() {
        initDependencies()
        if (SessionPrefs.instance == null) {
            val sessionPrefs = SessionPrefs(20)
            sessionPrefs.preferences = getSharedPreferences("session", 0)
            SessionPrefs.instance = sessionPrefs
        }
        // The holder is published to ContentDb.instance before its database fields are filled, and onTerminate
        // reads the same static.
        val holder = ContentDb(2, false)
        ContentDb.instance = holder
        // One writable handle is shared: the holder keeps it for onTerminate to close, and the
        // reader wraps it. A null handle throws a NullPointerException here.
        val writableDatabase = OrmDbHelper(this).writableDatabase
        holder.database = writableDatabase
        holder.reader = ContentDb(writableDatabase!!)
        val adSettings = AdSettings(24)
        AppStatics.adManager = AdManager(this, adSettings)
        ProcessLifecycleOwner.Companion.get().lifecycle.addObserver(lifecycleObserver)

        // Firebase remote configs
        val uiExecutor = UiExecutor.INSTANCE
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val settingsBuilder = K_2()
        val intervals = ConfigClient.intervals
        settingsBuilder.a = 3600L
        val settings = K_2()
        settings.a = settingsBuilder.a
        val initSettings = ConfigInit(remoteConfig, 1, settings)
        val executor = remoteConfig.executor
        TaskUtils.call(executor, initSettings)

        // Read the key/value defaults from the XML resource
        val configContext = remoteConfig.context
        val defaults = HashMap<String, String>()
        try {
            val resources = configContext.resources
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.")
            } else {
                val xml = resources.getXml(R.xml.remote_config_defaults)
                var eventType = xml.eventType
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                // A START_TAG remembers its name, and TEXT under key or value stores that text.
                // Every END_TAG forgets the name, so whitespace between elements is skipped. Only
                // a closing entry commits a pair, and only when both parts were seen. For example,
                // <entry><key>k</key><value>v</value></entry> gives defaults[k] = v, and a
                // repeated key keeps its last value.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaults.put(key, value)
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.")
                            }
                            key = null
                            value = null
                        }
                        tagName = null
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        when (tagName) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w("FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML.")
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }

        // Yields a task either way: a map that cannot become JSON gives TaskUtils.forResult(null),
        // otherwise the container goes into the defaults cache and then through
        // TaskContinuation(4) on the UI executor.
        val defaultsTask = run {
            val container = try {
                val containerBuilder = ConfigContainer.newBuilder()
                containerBuilder.configs = JSONObject(defaults as Map<*, *>)
                containerBuilder.build()
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                return@run TaskUtils.forResult(null)
            }
            remoteConfig.defaultsCache.put(container).onSuccessTask(uiExecutor, TaskContinuation(4))
        }
        val defaultsCallback = ConfigFetcher(0)
        defaultsTask.addOnCompleteListener(ConfigCompleteListener(0, defaultsCallback))

        // Fetch the remote values, then activate them
        val configClient = remoteConfig.configClient
        val storage = configClient.storage
        val defaultInterval = ConfigClient.defaultFetchInterval
        // Falls back to ConfigClient.defaultFetchInterval when the storage preferences hold no
        // saved value.
        val minimumFetchInterval = storage.preferences.getLong("minimum_fetch_interval_in_seconds", defaultInterval)
        // The copy lets the fetch-type header be added without changing the client's own header
        // map.
        val headers = HashMap(configClient.customHeaders)
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1")
        val cachedTask = configClient.fetchedCache.get()
        val fetchCallable = FetchCallable(configClient, minimumFetchInterval, headers)
        // Order: wait for the cached fetched config, run FetchCallable on the client's executor,
        // then TaskContinuation(5) on the UI executor, then ConfigActivation on the remote config
        // executor.
        val fetchTask = cachedTask.continueWithTask(configClient.executor, fetchCallable)
                .onSuccessTask(uiExecutor, TaskContinuation(5))
                .onSuccessTask(executor, ConfigActivation(remoteConfig))
        val fetchCallback = ConfigFetcher(1)
        fetchTask.addOnCompleteListener(ConfigCompleteListener(1, fetchCallback))
    }

    /**
     * Runs Application.onTerminate, then closes the Registry helper's database. Locking the helper
     * makes the check and the open a single step for code locking the same helper. If no database
     * was open, a writable one is opened only to be closed.
     */
    fun closeDatabase() {
        super.onTerminate()
        val registry = Registry.instance
        if (registry != null) {
            val dbHelper = registry.databaseHelper as DatabaseHelper?
            if (dbHelper != null) {
                val database = synchronized(dbHelper) {
                    if (dbHelper.database == null) {
                        dbHelper.database = dbHelper.writableDatabase
                    }
                    dbHelper.database
                }
                database!!.close()
            }
        }
    }

    /**
     * Closes the Registry database and then the ContentDb one before clearing the statics.
     * Exceptions from ad cleanup are ignored, so AdManager, SessionPrefs and ConsentManager are
     * still nulled.
     */
    override fun onTerminate() {
        closeDatabase()
        val databaseHolder = ContentDb.instance
        if (databaseHolder != null) {
            databaseHolder.database?.close()
        }
        ContentDb.instance = null
        val adManager = AppStatics.adManager
        if (adManager != null) {
            try {
                adManager.items.clear()
                if (adManager.isScheduled) {
                    val handler = adManager.handler
                    handler?.removeCallbacks(adManager.pendingRunnable)
                }
            } catch (e: Exception) {
            }
        }
        AppStatics.adManager = null
        SessionPrefs.instance = null
        ConsentManager.instance = null
    }
}
