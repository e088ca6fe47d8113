// Stand-in for datatransport TransportContext and its builder (backend name m, priority t, extras s, build d).
package backend

class BackendContext(@JvmField val backendName: String?, @JvmField val priority: Any?, @JvmField val extras: ByteArray?) {
    class Builder {
        @JvmField var name: String? = null
        @JvmField var t: Any? = null
        @JvmField var s: ByteArray? = null

        fun m(name: String?) = apply { this.name = name }

        fun d() = BackendContext(name, t, s)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}
