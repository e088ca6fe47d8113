// Stand-in for datatransport Transformer: turns an event into its wire bytes.
package transport

interface Transformer {
    fun apply(o: Any?): Any
}
