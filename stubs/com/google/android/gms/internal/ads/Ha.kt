// Stand-in for Google Mobile Ads' mediation adapter listener proxy: c() = closed, p() = opened.
package com.google.android.gms.internal.ads

import android.os.RemoteException

class Ha {
    @Throws(RemoteException::class) fun c() {}

    @Throws(RemoteException::class) fun p() {}
}
