// Stand-in for the Google measurement SDK's pair class: two objects held as A and B.
package com.google.android.gms.internal.measurement;

public final class L1_2 {
    public final Object A;
    public final Object B;

    public L1_2(Object a, Object b) {
        this.A = a;
        this.B = b;
    }
}
