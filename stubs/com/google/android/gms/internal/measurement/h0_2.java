// Stand-in for the Firebase Analytics measurement client: events are written to the log, there is no upload here.
package com.google.android.gms.internal.measurement;

import android.util.Log;

public final class h0_2 {
    public void f(o0_2 event) {
        Log.i("FA", "Logging event: name=" + event.name + ", params=" + event.params);
    }
}
