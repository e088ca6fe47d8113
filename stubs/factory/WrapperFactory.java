// Stand-in for play-services' IObjectWrapper.Stub.asInterface on a reply parcel: wraps the returned binder.
package factory;

import android.os.IBinder;
import android.os.Parcel;

import wrapper.AdHandle;

public final class WrapperFactory {
    public static AdHandle fromParcel(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : () -> binder;
    }
}
