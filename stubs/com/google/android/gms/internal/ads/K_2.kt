// Stand-in for FirebaseRemoteConfigSettings(.Builder): a = minimum fetch interval in seconds.
package com.google.android.gms.internal.ads

class K_2 {
    var a = 0L
}
