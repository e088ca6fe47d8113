package adload

import com.google.android.gms.internal.ads.wb

/** Receives a loaded native ad; a loader with nobody to show it to releases the ad. */
open class AdLoader {
    /**
     * By default nobody shows the ad, so it is destroyed to free it.
     */
    open fun onConsentInfo(ad: wb) = ad.destroy()
}
