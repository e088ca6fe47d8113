// Stand-in for datatransport SynchronizationGuard.CriticalSection: work run under the store's guard.
package synchronization

interface CriticalSection {
    fun runDatabaseTask(): Any?
}
