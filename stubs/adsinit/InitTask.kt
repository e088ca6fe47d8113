// Stand-in for Google Mobile Ads' background initialization runnable.
package adsinit

import android.content.Context

class InitTask(val manager: MobileAdsSettings, val context: Context, val kind: Int) : Runnable {
    override fun run() = manager.initialize(context)
}
