package app.ads

import android.util.Log
import app.ui.base.BaseActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/** Consent info updated (kind 5): show the consent form if one is required, then go on with [callback]. */
class ConsentListener(val activity: BaseActivity, val kind: Int, val callback: AdCallback) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        // Nothing is shown when no form is required; the callback still runs.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { error ->
            if (error != null) Log.d("AdConsentManager", "consent form error >>${error.message}")
            // Runs on error too, so a form failure does not stop ad setup.
            callback.onLoaded()
        }
    }
}
