// Stand-in for datatransport LogEventDropped.Reason.
package clientmetrics

enum class DropReason { MESSAGE_TOO_OLD }
