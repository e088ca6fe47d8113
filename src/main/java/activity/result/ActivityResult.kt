package activity.result

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

/**
 * Result code and data returned from an activity.
 *
 * @param resultCode the result code that the result was returned with.
 * @param data an intent containing any returned data.
 */
class ActivityResult(
    /**
     * This is the result code that the data was returned with.
     * Common values are `Activity.RESULT_OK` and `Activity.RESULT_CANCELED`.
     */
    val resultCode: Int,
    /**
     * An intent containing any returned data.
     */
    val data: Intent?
) :
    Parcelable {
        /**
         * No file descriptors are written, so this is 0.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            parcel: Parcel, flags: Int
        ) {
            parcel.writeInt(resultCode)
            // A 0 or 1 flag is written before the intent so the reader can tell whether one
            // follows. The creator must read the fields in this same order: result code, flag,
            // then the intent.
            if (data == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                data.writeToParcel(parcel, flags)
            }
        }

        override fun toString(): String {
            return "ActivityResult{" +
                    "resultCode=" + when (resultCode) {
                Activity.RESULT_OK -> "RESULT_OK"
                Activity.RESULT_CANCELED -> "RESULT_CANCELED"
                else -> resultCode.toString()
            } +
                    ", data=" + data +
                    '}'
        }

        /**
         * The creator is supplied from elsewhere, and its read order has to match writeToParcel.
         */
        companion object {
            @JvmField
            @Suppress("UNCHECKED_CAST")
            val CREATOR: Parcelable.Creator<ActivityResult> =
                ParcelCreator(10) as Parcelable.Creator<ActivityResult>
        }
    }
