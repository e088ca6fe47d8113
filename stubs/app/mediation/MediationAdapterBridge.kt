// Stand-in for Google Mobile Ads' mediation adapter bridge (holds the adapter's listener).
package app.mediation

import app.mediationapi.MediationCallback

class MediationAdapterBridge(@JvmField val listener: Any?) : MediationCallback
