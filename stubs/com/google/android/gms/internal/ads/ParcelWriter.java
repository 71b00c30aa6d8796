// Stand-in for the Google Mobile Ads SDK's parcel helper that writes a Parcelable argument of a binder call.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {

    /**
     * Writes 0 for null, else 1 and the value, as the receiving side reads a nullable argument.
     */
    public static void writeParcelable(Parcel data, Parcelable value) {
        if (value == null) {
            data.writeInt(0);
            return;
        }
        data.writeInt(1);
        value.writeToParcel(data, 0);
    }
}
