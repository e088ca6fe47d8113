/*
 * Rebuilds parcelled objects and their arrays, with one creator type serving several classes
 * through the kind fixed at construction. createFromParcel and newArray switch on the same kind,
 * so any kind other than 10, 11 or 27 falls to AppEventParcel in both.
 */
package activity.result;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads3.AppEventParcel;
import app.ads3.BoolBinderParcel;

/**
 * Parcelable.Creator shared by several classes; kind picks the class: 10 ActivityResult,
 * 11 IntentSenderRequest, 27 BoolBinderParcel, 28 AppEventParcel. Each reads back what that
 * class's writeToParcel writes (the ads3 parcels: header id, then each field id before its value).
 */
@SuppressWarnings("rawtypes")
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel p) {
        switch (kind) {
            case 10: {
                // The result code comes first, then a flag int; the Intent is read only when that
                // flag is nonzero.
                int resultCode = p.readInt();
                return new ActivityResult(resultCode, p.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(p));
            }
            case 11:
                // Reads the IntentSender, then the Intent, then two ints, in parcel order, and
                // passes them to the constructor in that order.
                return new IntentSenderRequest(p.readParcelable(IntentSender.class.getClassLoader()),
                        p.readParcelable(Intent.class.getClassLoader()), p.readInt(), p.readInt());
            case 27: {
                // Skips the header id and the enabled field's id, reads the flag as
                // nonzero-is-true, then skips the binder field's id.
                p.readInt();
                p.readInt();
                boolean enabled = p.readInt() != 0;
                p.readInt();
                return new BoolBinderParcel(enabled, p.readStrongBinder());
            }
            default: {
                p.readInt();
                p.readInt();
                boolean enabled = p.readInt() != 0;
                p.readInt();
                // Same layout as kind 27, followed by a second binder whose own field id is
                // skipped just before it.
                android.os.IBinder listener = p.readStrongBinder();
                p.readInt();
                return new AppEventParcel(enabled, listener, p.readStrongBinder());
            }
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 10: return new ActivityResult[size];
            case 11: return new IntentSenderRequest[size];
            case 27: return new BoolBinderParcel[size];
            default: return new AppEventParcel[size];
        }
    }
}
