// Stand-in for Google UMP's status parser: stored status name -> 1 UNKNOWN, 2 NOT_REQUIRED, 3 REQUIRED.
package app.support

import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus

object StringHelper {
    @JvmStatic fun parsePrivacyStatus(s: String?): Int =
        PrivacyOptionsRequirementStatus.values().firstOrNull { it.name == s }?.let { it.ordinal + 1 } ?: 1
}
