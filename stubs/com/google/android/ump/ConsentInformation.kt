// Stand-in for Google UMP's ConsentInformation (no network): an update succeeds at once on the main thread, then ads may be requested; no privacy options needed.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import executors.UiExecutor

class ConsentInformation(context: Context) {
    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }

    enum class PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    class Storage(val preferences: SharedPreferences)

    val lock = Any()
    var infoUpdated = false
    val storage = Storage(context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE))
    /**
     * Always NOT_REQUIRED in this stub, where the real SDK can also report UNKNOWN or REQUIRED.
     */
    val privacyOptionsRequirementStatus get() = PrivacyOptionsRequirementStatus.NOT_REQUIRED

    fun canRequestAds() = synchronized(lock) { infoUpdated }

    /**
     * Ignores params and onFailure and always succeeds with no network request, unlike the real
     * SDK, which can fail.
     */
    fun requestConsentInfoUpdate(
        activity: Activity, params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener, onFailure: OnConsentInfoUpdateFailureListener,
    ) = UiExecutor.INSTANCE.execute {
        storage.preferences.edit().putString("privacy_options_requirement_status", privacyOptionsRequirementStatus.name).apply()
        synchronized(lock) { infoUpdated = true }
        onSuccess.onConsentInfoUpdateSuccess()
    }
}
