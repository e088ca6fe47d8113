/*
 * Carries an IntentSender, an optional fill-in Intent and two flag ints through a Parcel;
 * writeToParcel flattens them, and the CREATOR comes from ParcelCreator(11).
 */
package activity.result

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

class IntentSenderRequest(
        val intentSender: IntentSender, val fillInIntent: Intent?, val flagsMask: Int, val flagsValues: Int) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
            dest: Parcel, flags: Int) {
        // Fields are written in a fixed order (sender, fill-in intent, mask, values), and any
        // reader must consume them in that same order.
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<IntentSenderRequest> =
            ParcelCreator(11) as Parcelable.Creator<IntentSenderRequest>
    }
}
