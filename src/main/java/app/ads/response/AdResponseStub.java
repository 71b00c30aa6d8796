/*
 * Client-side binder proxy for the ad response callback. Each call obtains a fresh data parcel
 * from the base proxy, writes any argument into it and sends it as a transaction. Code 1 means
 * completion and carries no payload; code 2 carries one AdResponseParcel.
 */
package app.ads.response;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.ParcelWriter;

public final class AdResponseStub extends binder.BaseProxy implements AdResponseCallback {
    public AdResponseStub(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }

    @Override // app.ads.response.AdResponseCallback
    public final void notifyCompletion() {
        // The completion transaction is sent with an empty data parcel; code 1 is the only thing
        // that tells the receiver which callback this is.
        sendTransaction(obtainData(), 1);
    }

    @Override // app.ads.response.AdResponseCallback
    public final void onResponse(AdResponseParcel adResponseParcel) {
        Parcel data = obtainData();
        ParcelWriter.writeParcelable(data, adResponseParcel);
        sendTransaction(data, 2);
    }
}
