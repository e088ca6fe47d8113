// Stand-in for kotlinx.coroutines channels' private WaiterEB: a waiter parked by buffer expansion.
package app.concurrent

class SuspendedWaiter
