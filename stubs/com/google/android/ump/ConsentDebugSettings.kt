// Stand-in for Google UMP's ConsentDebugSettings (kept, unused): from the public builder, or as the SDK's own builder builds it (test-device flag and the builder, not kept).
package com.google.android.ump

import android.content.Context

class ConsentDebugSettings(val geography: Int, val testDeviceHashedIds: List<String>) {
    @Suppress("UNUSED_PARAMETER")
    constructor(isTestDevice: Boolean, builder: Any) : this(DebugGeography.DEBUG_GEOGRAPHY_DISABLED, emptyList())

    object DebugGeography {
        const val DEBUG_GEOGRAPHY_DISABLED = 0
        const val DEBUG_GEOGRAPHY_EEA = 1
        const val DEBUG_GEOGRAPHY_NOT_EEA = 2
    }

    class Builder(context: Context) {
        private var geography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED
        private val ids = ArrayList<String>()

        fun setDebugGeography(g: Int) = apply { geography = g }

        fun addTestDeviceHashedId(id: String) = apply { ids.add(id) }

        fun build() = ConsentDebugSettings(geography, ids)
    }
}
