// Stand-in for a Google Mobile Ads mediation adapter registered at initialization (no adapters here).
package com.google.android.gms.internal.ads;

public final class Aa {
}
