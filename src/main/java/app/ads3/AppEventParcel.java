/*
 * Carries an enabled flag, an app-event listener and a second binder across processes in the
 * safe-parcelable layout. The constructor turns the raw listener binder into a callable interface,
 * and writeToParcel writes the three values as fields 1, 2 and 3 inside one header block.
 */
package app.ads3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.I5;

import adclient.AppEventHandlerProxy;
import adclient.AppEventHandler;

import common.SqlTypeMapper;

import parcelable.SafeParcelableBase;
import activity.result.ParcelCreator;

public final class AppEventParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new ParcelCreator(28);

    public final boolean enabled;
    public final AppEventHandler appEventListener;
    public final IBinder binder;

    public AppEventParcel(boolean enabled, IBinder listenerBinder, IBinder binder) {
        AppEventHandler listener;
        this.enabled = enabled;
        // A null listener binder leaves appEventListener null; otherwise queryLocalInterface
        // returns an in-process implementation for that descriptor if there is one, and any other
        // binder is wrapped in a proxy that forwards calls through it.
        if (listenerBinder != null) {
            int stubValue = I5.r;
            IInterface queryLocalInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            if (queryLocalInterface instanceof AppEventHandler) {
                listener = (AppEventHandler) queryLocalInterface;
            } else {
                listener = new AppEventHandlerProxy(listenerBinder);
            }
        } else {
            listener = null;
        }
        this.appEventListener = listener;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns a position that finishHeader needs to close the block, so the two
        // calls must bracket every field write.
        int headerStart = SqlTypeMapper.beginHeader(parcel, 20293);
        SqlTypeMapper.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        IInterface iInterface = this.appEventListener;
        // The listener is written as its binder, so a null listener becomes a null binder at field
        // 2.
        SqlTypeMapper.writeBinder(parcel, 2, iInterface == null ? null : iInterface.asBinder());
        SqlTypeMapper.writeBinder(parcel, 3, this.binder);
        SqlTypeMapper.finishHeader(parcel, headerStart);
    }
}
