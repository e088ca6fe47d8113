/*
 * Sends two remote calls over a binder and turns each reply into an AdHandle with
 * WrapperFactory.fromParcel. The calls use the same argument list and the same parcel layout,
 * written in order as target, name, value and extras.
 */
package app.ads.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.BaseProxy;

import factory.WrapperFactory;
import parcel.WrapperParcel;
import wrapper.AdHandle;
import wrapper.WrappedObject;

public final class AdLoaderWithExtrasProxy extends BaseProxy {

   /**
    * Parcel data is read back in write order, so moving extras ahead of the other fields would
    * change the layout the call carries; this method sends number 2.
    */
   public final AdHandle newRewardedAd(WrappedObject target, String name, int value, WrappedObject extras) throws RemoteException {
      Parcel parcel = this.obtainParcel();
      WrapperParcel.writeInterface(parcel, target);
      parcel.writeString(name);
      parcel.writeInt(value);
      WrapperParcel.writeInterface(parcel, extras);
      return WrapperFactory.fromParcel(this.transactAndRead(parcel, 2));
   }

   /**
    * The arguments and write order match newRewardedAd exactly, so the number passed, 3 instead of
    * 2, is the only difference between the two calls.
    */
   public final AdHandle newRewardedAdWithExtras(WrappedObject target, String name, int value, WrappedObject extras) throws RemoteException {
      Parcel parcel = this.obtainParcel();
      WrapperParcel.writeInterface(parcel, target);
      parcel.writeString(name);
      parcel.writeInt(value);
      WrapperParcel.writeInterface(parcel, extras);
      return WrapperFactory.fromParcel(this.transactAndRead(parcel, 3));
   }

   public AdLoaderWithExtrasProxy(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}
