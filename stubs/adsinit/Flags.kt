// Stand-in for Google Mobile Ads' flag store: a(flag) reads a flag, and every flag is off.
package adsinit

class Flags {
    val values get() = this

    fun a(flag: Any?): Any = false
}
