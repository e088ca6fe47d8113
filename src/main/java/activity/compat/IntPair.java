package activity.compat;

import kotlin.jvm.functions.Function1;

/**
 * Immutable pair of ints.
 */
public final class IntPair {
    public final int first;
    public final int second;

    // The callback is accepted but not kept.
    public IntPair(int first, int second, Function1 callback) {
        this.first = first;
        this.second = second;
    }
}
