package app.intent

import android.content.Context
import android.os.Build
import app.adservices.ExtensionInfo
import app.measurement.MeasurementClient

/** Holds the measurement client; create() gives one only where the AdServices measurement API is present. */
class MeasurementSource(val client: MeasurementClient) {
    companion object {
        /**
         * Both API level 30 and extension version 5 are required; otherwise null, and there is no
         * client.
         */
        @JvmStatic
        fun create(context: Context): MeasurementSource? =
            if (Build.VERSION.SDK_INT >= 30 && ExtensionInfo.version() >= 5) MeasurementSource(MeasurementClient(context)) else null
    }
}
