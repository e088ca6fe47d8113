// Stand-in for play-services' zzc parcel helper: writes an interface as its binder.
package parcel;

import android.os.IInterface;
import android.os.Parcel;

public final class WrapperParcel {
    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
