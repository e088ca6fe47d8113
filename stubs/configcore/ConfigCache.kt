// Stand-in for Firebase Remote Config's config cache (defaults or fetched values), kept in memory.
package configcore

import tasks.Task
import tasks.TaskUtils

class ConfigCache {
    @Volatile var container: ConfigContainer? = null

    fun put(c: ConfigContainer): Task { container = c; return TaskUtils.forResult(c) }

    fun get(): Task = TaskUtils.forResult(container)
}
