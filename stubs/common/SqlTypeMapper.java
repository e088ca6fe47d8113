// Stand-in for play-services SafeParcelWriter statics used by the ads3 parcels: a header id, then each field id before its value.
package common;

import android.os.IBinder;
import android.os.Parcel;

public final class SqlTypeMapper {
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(id);
        return parcel.dataPosition();
    }

    public static void writeHeader(Parcel parcel, int field, int size) {
        parcel.writeInt(field);
    }

    public static void writeBinder(Parcel parcel, int field, IBinder binder) {
        parcel.writeInt(field);
        parcel.writeStrongBinder(binder);
    }

    /**
     * Empty; SafeParcelWriter back-fills the length.
     */
    public static void finishHeader(Parcel parcel, int start) {
    }
}
