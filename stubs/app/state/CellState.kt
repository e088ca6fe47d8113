// Stand-in for kotlinx.coroutines' channel cell-state type (symbols or waiters): kotlin Any.
package app.state

typealias CellState = Any
