// Stand-in for kotlinx.coroutines' erased channel element type E: kotlin Any.
package app.flow

typealias Element = Any
