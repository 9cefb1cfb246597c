/*
 * Wraps an IBinder as an IInterface. transactForParcel makes a synchronous two-way call (flags 0)
 * and rethrows any exception the remote side wrote into the reply. data is always recycled; the
 * caller must recycle the returned reply.
 */
package aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class Proxy implements IInterface {
    public final IBinder binder;

    public Proxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final Parcel transactForParcel(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }
}
