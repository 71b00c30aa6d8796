// Stand-in for the Google Mobile Ads SDK's mediation listener that forwards to the remote side A.
package com.google.android.gms.internal.ads;

import mediation.MediationListener;

public final class tq implements MediationListener {
    public final ka A;

    public tq(ka A) {
        this.A = A;
    }
}
