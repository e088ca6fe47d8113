// Stand-in for a Google Mobile Ads internal holding a static int (read, unused, by AppEventParcel).
package com.google.android.gms.internal.ads;

public final class I5 {
    public static int r;
}
