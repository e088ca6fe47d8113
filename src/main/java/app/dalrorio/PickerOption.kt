/*
 * Carries a group id and a subgroup name as a Parcelable. The fields are written and read back in
 * the same order, int then string, and a null string is read back as an empty one.
 */
package app.dalrorio

import android.os.Parcel
import android.os.Parcelable

data class PickerOption(
    val showGroup: Int,
    val subGroup: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(showGroup)
        dest.writeString(subGroup)
    }

    companion object CREATOR : Parcelable.Creator<PickerOption> {
        override fun createFromParcel(parcel: Parcel) = PickerOption(
            parcel.readInt(),
            parcel.readString() ?: ""
        )

        override fun newArray(size: Int) = arrayOfNulls<PickerOption>(size)
    }

}
