// Stand-in for Google Mobile Ads' app-open ad (no network): b(activity) reports shown, then dismissed, at once to b.q.
package com.google.android.gms.internal.ads

import android.app.Activity
import app.adsdk.FullScreenCallback

class X5 {
    class Content {
        @JvmField var q: FullScreenCallback? = null
    }

    @JvmField val b = Content()

    fun b(activity: Activity) {
        b.q?.onAdShowedFullScreenContent()
        // Dismissed at once; a shown app-open ad waits for the user.
        b.q?.onAdDismissedFullScreenContent()
    }
}
