// Stand-in for Firebase Remote Config's fetch: reads the JSON object file named by the system property firebase.remoteconfig.file, fails when it is unset or unreadable.
package configcore

import java.io.File
import org.json.JSONObject
import tasks.Continuation
import tasks.Task

class FetchCallable(val client: ConfigClient, val interval: Long, val headers: Map<String, String>) : Continuation {
    override fun runAppCheckTask(task: Task): Any? {
        val path = System.getProperty("firebase.remoteconfig.file") ?: throw IllegalStateException("firebase.remoteconfig.file is not set")
        return client.fetchedCache.put(ConfigContainer(JSONObject(File(path).readText())))
    }
}
