// Stand-in for the Google Mobile Ads SDK's mediation listener that forwards to the remote side.
package com.google.android.gms.internal.ads;

import mediation.MediationListener;

public final class MediationAdapterListener implements MediationListener {
    public final RemoteMediationListener remote;

    public MediationAdapterListener(RemoteMediationListener remote) {
        this.remote = remote;
    }
}
