package core

import android.os.Parcel
import android.os.Parcelable
import app.sheet.BottomSheetState

/** Creator of the saved bottom-sheet state (kind 8, the only kind built). */
class SavedStateCreator(val kind: Int) : Parcelable.ClassLoaderCreator<BottomSheetState> {
    /**
     * The ClassLoader variant is used when the state holds custom parcelables.
     */
    override fun createFromParcel(source: Parcel, loader: ClassLoader?) = BottomSheetState(source, loader)

    /**
     * A null loader means the default class loader.
     */
    override fun createFromParcel(source: Parcel) = BottomSheetState(source, null)

    /**
     * The array's slots start as null.
     */
    override fun newArray(size: Int) = arrayOfNulls<BottomSheetState>(size)
}
