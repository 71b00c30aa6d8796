// Stand-in for Play services' SafeParcelable base class.
package parcel;

import android.os.Parcelable;

public abstract class SafeParcelBase implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
