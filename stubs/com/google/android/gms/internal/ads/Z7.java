// Stand-in for Google Mobile Ads' feature flags a-d: all off, so requests run on the calling thread.
package com.google.android.gms.internal.ads;

public final class Z7 {
    public static final Z7 a = new Z7(), b = a, c = a, d = a;

    public Object p() {
        return false;
    }
}
