/*
 * Parcels an enabled flag and a binder in a header-bracketed layout as fields 1 and 2; CREATOR
 * reads them back on the other side.
 */
package app.ads3;

import common.SqlTypeMapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcelable.SafeParcelableBase;
import activity.result.ParcelCreator;

public final class BoolBinderParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<BoolBinderParcel> CREATOR = new ParcelCreator(27);

    public final boolean enabled;
    public final IBinder binder;

    public BoolBinderParcel(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SqlTypeMapper.beginHeader(parcel, 20293);
        // Field 1's header carries size 4, matching the single int written next that holds the
        // flag as 1 or 0.
        SqlTypeMapper.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        SqlTypeMapper.writeBinder(parcel, 2, this.binder);
        SqlTypeMapper.finishHeader(parcel, headerStart);
    }
}
