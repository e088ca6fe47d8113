/*
 * Keeps one ConsentManager per process and refreshes the user's consent status through the UMP
 * SDK. The companion creates it lazily with double-checked locking on the volatile instance, so
 * the ConsentInformation comes from the first activity that asks. Later activities only supply the
 * context for each request. Each request sets the debug geography to outside the EEA and registers
 * test device ids. Success goes to ConsentListener (kind 5) and failure to IndexedCallback (kind
 * 6), both wrapping the same AdCallback.
 */
package app.ads

import app.dispatch2.IndexedCallback
import app.ui.base.BaseActivity
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

class ConsentManager private constructor(activity: BaseActivity) {

    companion object {
        @Volatile
        var instance: ConsentManager? = null
        /**
         * Creates the instance in the same way as getInstance, then forwards the request to it.
         */
        fun requestConsentUpdate(activity: BaseActivity, callback: AdCallback) {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = ConsentManager(activity)
                    }
                }
            }
            instance!!.requestConsentUpdate(activity, callback)
        }

        /** The one ConsentManager, built with the first activity that asks. */
        fun getInstance(activity: BaseActivity): ConsentManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) instance = ConsentManager(activity)
                }
            }
            return instance!!
        }
    }

    val consentInfo: ConsentInformation = UserMessagingPlatform.getConsentInformation(activity)
    fun requestConsentUpdate(activity: BaseActivity, callback: AdCallback) {
        val params = ConsentRequestParameters.Builder()
                .setConsentDebugSettings(
                        ConsentDebugSettings.Builder(activity)
                                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA)
                                .addTestDeviceHashedId("D44580365B6D471E2C569A84F4A1CF90")
                                .addTestDeviceHashedId("56DD6D11E3201E9934F915879D4E1370")
                                .build()
                )
                .build()
        consentInfo.requestConsentInfoUpdate(activity, params, ConsentListener(activity, 5, callback), IndexedCallback(6, callback))
    }
}
