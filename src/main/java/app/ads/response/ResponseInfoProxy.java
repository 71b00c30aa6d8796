/*
 * Wraps a remote IBinder so it can be passed where the interface is expected; asBinder returns
 * that same binder.
 */
package app.ads.response;

import android.os.IBinder;

/**
 * ResponseInfoInterface for a binder in another process.
 */
public final class ResponseInfoProxy implements ResponseInfoInterface {
    public final IBinder remote;

    public ResponseInfoProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
