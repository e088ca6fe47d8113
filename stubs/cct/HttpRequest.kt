// Stand-in for datatransport CctTransportBackend.HttpRequest: url, body and api key.
package cct

class HttpRequest(@JvmField val url: Any, @JvmField val body: Any, @JvmField val apiKey: Any?)
