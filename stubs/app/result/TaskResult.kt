// Stand-in for Play services' Task under the name the telemetry client returns.
package app.result

import tasks.Task

class TaskResult : Task()
