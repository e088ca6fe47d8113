// Stand-in for Firebase Remote Config (no server): serves the XML defaults BaseApp stores and, once activate() ran, the values fetched from a local file, which win.
package com.google.firebase.remoteconfig

import android.app.ActivityThread
import android.content.Context
import configcore.ConfigCache
import configcore.ConfigClient
import configcore.ConfigContainer
import java.util.concurrent.Executor
import tasks.Task
import tasks.TaskUtils

class FirebaseRemoteConfig private constructor(val context: Context) {
    val executor = Executor { it.run() }
    val defaultsCache = ConfigCache()
    val configClient = ConfigClient(context, executor)
    @Volatile private var active: ConfigContainer? = null

    fun activate(): Task {
        // Gives true whenever fetched values exist, even already active ones; Firebase gives false
        // then.
        active = configClient.fetchedCache.container ?: return TaskUtils.forResult(false)
        return TaskUtils.forResult(true)
    }

    fun getString(key: String): String =
        active?.configs?.optString(key, null) ?: defaultsCache.container?.configs?.optString(key, null) ?: ""

    fun getLong(key: String) = getString(key).toLongOrNull() ?: 0L

    fun getBoolean(key: String) = getString(key).lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    companion object {
        private var instance: FirebaseRemoteConfig? = null

        /** One instance per application (a new one when the process hosts a new application). */
        @JvmStatic @Synchronized fun getInstance(): FirebaseRemoteConfig {
            val app = ActivityThread.currentApplication()
            if (instance?.context !== app) instance = FirebaseRemoteConfig(app)
            return instance!!
        }
    }
}
