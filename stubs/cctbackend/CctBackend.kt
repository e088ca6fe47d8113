// Stand-in for datatransport CctTransportBackend: its data encoder and read timeout.
package cctbackend

class CctBackend(@JvmField val encoder: Lazy<Any>, @JvmField val readTimeoutMillis: Int)
