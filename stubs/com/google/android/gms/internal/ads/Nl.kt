// Stand-in for Google Mobile Ads' initialization callback registered with the ads service (unused here).
package com.google.android.gms.internal.ads

class Nl(val kind: Int, val manager: Any?)
