/*
 * Snapshot of a bottom sheet's peek height, state, and hideable, skip-collapsed and
 * fit-to-contents flags, built from a live BottomSheetBehavior or read back from a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order, since values are read
 * back by position.
 */
package app.sheet;

import core.SavedStateCreator;


import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A {@link SavedStateBase} implementation that holds the values of a
 * {@link BottomSheetBehavior} so that they can be written to and restored from a parcel.
 */
public final class BottomSheetState extends androidx.customview.view.AbsSavedState {
    public final int peekHeight;
    public final boolean fitToContents;
    public final boolean hideable;
    public final boolean skipCollapsed;
    public final int state;

    public BottomSheetState(Parcel source, ClassLoader loader) {
        super(source, loader);
        peekHeight = source.readInt();
        state = source.readInt();
        // Booleans travel as ints, and only 1 reads as true, matching the 1 or 0 written below.
        hideable = source.readInt() == 1;
        skipCollapsed = source.readInt() == 1;
        fitToContents = source.readInt() == 1;
    }

    public BottomSheetState(BottomSheetBehavior behavior) {
        // There is no superclass view state to keep, so the empty marker is passed as the super
        // state.
        super(AbsSavedState.EMPTY_STATE);
        peekHeight = behavior.getPeekHeight();
        state = behavior.getState();
        hideable = behavior.isHideable();
        skipCollapsed = behavior.getSkipCollapsed();
        fitToContents = behavior.isFitToContents();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The superclass writes its part first, which the Parcel constructor reads through super
        // before the five ints.
        super.writeToParcel(out, flags);
        out.writeInt(peekHeight);
        out.writeInt(state);
        out.writeInt(hideable ? 1 : 0);
        out.writeInt(skipCollapsed ? 1 : 0);
        out.writeInt(fitToContents ? 1 : 0);
    }

    public static final Parcelable.Creator<BottomSheetState> CREATOR = new SavedStateCreator(8);
}
