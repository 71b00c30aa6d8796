// Stand-in for the Firebase Analytics measurement client's log-event call.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class o0_2 {
    public final h0_2 client;
    public final String origin;
    public final String name;
    public final Bundle params;

    public o0_2(h0_2 client, String origin, String name, Bundle params, boolean userProperty) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }
}
