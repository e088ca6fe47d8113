// Stand-in for datatransport BatchedLogRequest (type only).
package cctmodel

class LogBatch
