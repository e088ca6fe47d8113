// Stand-in for Google UMP's ConsentRequestParameters.
package com.google.android.ump

class ConsentRequestParameters(val debugSettings: ConsentDebugSettings?) {
    class Builder {
        private var debugSettings: ConsentDebugSettings? = null

        fun setConsentDebugSettings(s: ConsentDebugSettings) = apply { debugSettings = s }

        fun build() = ConsentRequestParameters(debugSettings)
    }
}
