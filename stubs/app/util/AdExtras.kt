// Stand-in for Google Mobile Ads' request extras: test device ids and per-network extras.
package app.util

import android.os.Bundle

class AdExtras {
    val testDeviceHashedIds = HashSet<String>()
    val networkExtras = Bundle()
}
