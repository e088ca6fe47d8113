// Stand-in for a play-services helper of outlined statics: an unsupported-value exception.
package com.google.android.gms.internal.ads;

public final class Yz {
    public static RuntimeException j(Object value) {
        return new IllegalStateException("Unsupported: " + value);
    }
}
