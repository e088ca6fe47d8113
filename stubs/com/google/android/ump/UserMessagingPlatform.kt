// Stand-in for Google UMP's UserMessagingPlatform (no network): no consent form is ever required.
package com.google.android.ump

import android.app.Activity
import android.content.Context

object UserMessagingPlatform {
    private var info: ConsentInformation? = null
    private var app: Context? = null

    /** One ConsentInformation per application. */
    @JvmStatic @Synchronized fun getConsentInformation(context: Context): ConsentInformation {
        if (app !== context.applicationContext) { app = context.applicationContext; info = ConsentInformation(app!!) }
        return info!!
    }

    /** The form is not required, so [onDismissed] hears at once, with no error. */
    @JvmStatic fun loadAndShowConsentFormIfRequired(activity: Activity, onDismissed: (FormError?) -> Unit) = onDismissed(null)
}
