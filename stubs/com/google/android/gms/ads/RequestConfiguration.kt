// Stand-in for Google Mobile Ads' RequestConfiguration (test device ids, kept but unused).
package com.google.android.gms.ads

class RequestConfiguration(val testDeviceIds: List<String>) {
    class Builder {
        private var ids: List<String> = emptyList()

        fun setTestDeviceIds(ids: List<String>) = apply { this.ids = ids }

        fun build() = RequestConfiguration(ids)
    }
}
