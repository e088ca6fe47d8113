/*
 * Wraps a remote binder so that each method sends one call and returns an AdHandle. Each method
 * fills a parcel from obtainParcel, passes it with its own fixed number to transactAndRead, and
 * hands the result to WrapperFactory.fromParcel. All three methods share the binder, descriptor
 * and code given to the BaseProxy constructor.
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

public final class AdLoaderProxy extends BaseProxy {

   /**
    * Parcel fields carry no names and are read back in write order, so the order target, name,
    * value forms part of the call; this method sends number 2.
    */
   public final AdHandle newBannerAd(WrappedObject target, String name, int value) throws RemoteException {
      Parcel parcel = this.obtainParcel();
      WrapperParcel.writeInterface(parcel, target);
      parcel.writeString(name);
      parcel.writeInt(value);
      return WrapperFactory.fromParcel(this.transactAndRead(parcel, 2));
   }

   /**
    * Writes the same three fields as newBannerAd, then extras last, and sends number 8.
    */
   public final AdHandle newBannerAdWithExtras(WrappedObject target, String name, int value, WrappedObject extras) throws RemoteException {
      Parcel parcel = this.obtainParcel();
      WrapperParcel.writeInterface(parcel, target);
      parcel.writeString(name);
      parcel.writeInt(value);
      WrapperParcel.writeInterface(parcel, extras);
      return WrapperFactory.fromParcel(this.transactAndRead(parcel, 8));
   }

   /**
    * The parcel layout is identical to newBannerAd's, so the two calls differ only in the number
    * passed, 4.
    */
   public final AdHandle newInterstitialAd(WrappedObject target, String name, int value) throws RemoteException {
      Parcel parcel = this.obtainParcel();
      WrapperParcel.writeInterface(parcel, target);
      parcel.writeString(name);
      parcel.writeInt(value);
      return WrapperFactory.fromParcel(this.transactAndRead(parcel, 4));
   }

   public AdLoaderProxy(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}
