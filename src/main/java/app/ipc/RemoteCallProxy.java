/*
 * Binder client proxy for call requests to a remote service. Each method packs two object-wrapper
 * binders around a string and an int into the parcel from obtainParcel, and sends it through
 * transact with its own transaction code. It then reads an IObjectWrapper from the reply. The
 * write order here must match the order in which the remote side reads the fields.
 */
package app.ipc;

import app.ads.RemoteProxyBase;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import parcel.ParcelUtil;

public final class RemoteCallProxy extends RemoteProxyBase {

   public RemoteCallProxy(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }

   public final IObjectWrapper requestCallHandle(IObjectWrapper listener, String name, int value, IObjectWrapper otherListener) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelUtil.writeBinder(data, listener);
      data.writeString(name);
      data.writeInt(value);
      ParcelUtil.writeBinder(data, otherListener);
      // Transaction code 2 selects this request. requestCallState sends an identical payload under
      // code 3.
      Parcel reply = this.transact(data, 2);
      return ParcelUtil.readCallHandle(reply);
   }

   public final IObjectWrapper requestCallState(IObjectWrapper listener, String name, int value, IObjectWrapper otherListener) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelUtil.writeBinder(data, listener);
      data.writeString(name);
      data.writeInt(value);
      ParcelUtil.writeBinder(data, otherListener);
      Parcel reply = this.transact(data, 3);
      return ParcelUtil.readCallHandle(reply);
   }
}
