// Stand-in for datatransport ClientMetrics (type only).
package clientmetrics

class ClientMetrics
