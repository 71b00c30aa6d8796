/*
 * Rebuilds an AdResponseParcel by walking framed fields until the object's end offset. After each
 * field the reader jumps to that field's own end, so reading too little or meeting an unknown id
 * still lands on the next field. Field 4 holds a whole nested response, which is read by
 * recursion.
 */
package app.ads.response;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import helpers.Helpers;

/**
 * Reads back what AdResponseParcel.writeToParcel writes: an object header, then fields 1 to 5,
 * each an id and a length. A field left out (a null value) keeps its default; an unknown one is
 * skipped.
 */
public final class AdResponseCreator implements Parcelable.Creator<AdResponseParcel> {
    public final int kind;

    public AdResponseCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public AdResponseParcel createFromParcel(Parcel parcel) {
        parcel.readInt(); // the object header's id
        int end = Helpers.readEnd(parcel);
        // These are the values for fields missing from the parcel: code 0, and null for the two
        // strings, the parent response and the binder.
        int code = 0;
        String responseId = null;
        String mediationName = null;
        AdResponseParcel parentResponse = null;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            int fieldEnd = Helpers.readEnd(parcel);
            switch (field) {
                case 1:
                    code = parcel.readInt();
                    break;
                case 2:
                    responseId = parcel.readString();
                    break;
                case 3:
                    mediationName = parcel.readString();
                    break;
                case 4:
                    // The recursive call reads the nested object's own header and end offset, and
                    // it returns with the parcel at that nested end.
                    parentResponse = createFromParcel(parcel);
                    break;
                case 5:
                    binder = parcel.readStrongBinder();
                    break;
                default:
                    break;
            }
            // Jumping to fieldEnd instead of trusting what the case consumed keeps the walk
            // aligned, for example when an unknown id falls into the default case and nothing is
            // read.
            parcel.setDataPosition(fieldEnd);
        }
        // Leaves the parcel just past this object for whatever is read next, even if the last
        // field moved past end.
        parcel.setDataPosition(end);
        return new AdResponseParcel(code, responseId, mediationName, parentResponse, binder);
    }

    @Override
    public AdResponseParcel[] newArray(int size) {
        return new AdResponseParcel[size];
    }
}
