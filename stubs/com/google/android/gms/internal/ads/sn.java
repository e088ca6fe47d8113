// Stand-in for a Google Mobile Ads internal holder whose field s is a result sink.
package com.google.android.gms.internal.ads;

public class sn {
    public Object s;
}
