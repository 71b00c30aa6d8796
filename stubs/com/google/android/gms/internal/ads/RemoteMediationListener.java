// Stand-in for the Google Mobile Ads SDK's remote mediation listener: it hears that the ad closed or opened.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface RemoteMediationListener {

    void onAdClosed() throws RemoteException;

    void onAdOpened() throws RemoteException;
}
