// Stand-in for a play-services helper of outlined statics: a three-part StringBuilder and an unsupported-value exception.
package com.google.android.gms.internal.ads;

public final class Yz {
    public static StringBuilder p(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static RuntimeException j(Object value) {
        return new IllegalStateException("Unsupported: " + value);
    }
}
