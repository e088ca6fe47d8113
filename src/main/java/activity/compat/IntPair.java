package activity.compat;

import functions.Callback;

/**
 * Immutable pair of ints.
 */
public final class IntPair {
    public final int first;
    public final int second;

    // The callback is accepted but not kept.
    public IntPair(int first, int second, Callback callback) {
        this.first = first;
        this.second = second;
    }
}
