// Stand-in for datatransport cct LogResponse: the wait before the next request, read from JSON.
package cctmodel

import java.io.Reader
import org.json.JSONObject

class LogResponse(@JvmField val nextRequestWaitMillis: Long) {
    companion object {
        /**
         * A missing field gives 0 here; datatransport throws an IOException.
         */
        @JvmStatic
        fun fromJson(reader: Reader) = LogResponse(JSONObject(reader.readText()).optLong("nextRequestWaitMillis"))
    }
}
