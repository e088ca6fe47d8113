// Stand-in for kotlinx.coroutines Waiter (1.7+, internal): a suspended sender or receiver.
package app.channels

interface Waiter
