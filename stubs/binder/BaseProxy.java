// Stand-in for the Google Mobile Ads SDK's binder proxy base: sends calls to a remote binder.
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import logging.AdLog;

public class BaseProxy {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public BaseProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    /**
     * A data parcel that starts with the interface token.
     */
    public Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends data as transaction code and recycles both parcels. A failed call is only logged.
     */
    public void sendTransaction(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
        } catch (RemoteException e) {
            AdLog.warn("Could not call remote method.", e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
