// Stand-in for the Google Mobile Ads SDK's remote mediation listener: c() reports the ad closed, p() opened.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface ka {

    void c() throws RemoteException;

    void p() throws RemoteException;
}
