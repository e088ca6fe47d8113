// Stand-in for Google Mobile Ads' flag registry: a(context) loads nothing; za and Aa are flag keys.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class A7 {
    public static final Object za = "za";
    public static final Object Aa = "Aa";

    public static void a(Context context) {
    }
}
