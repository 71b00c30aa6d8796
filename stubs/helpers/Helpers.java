// Stand-in for Play services' SafeParcel writer (and the reader AdResponseCreator needs).
package helpers;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Each value is an int id, an int length in bytes and the value. A null value is left out.
 */
public final class Helpers {

    /**
     * Writes the id and a length to be filled in by finishObjectHeader; returns where the content
     * starts.
     */
    public static int beginObjectHeader(Parcel parcel, int id) {
        // The id goes in unchanged here. SafeParcelWriter writes id | 0xFFFF0000 so that readers
        // expect a separate length int.
        parcel.writeInt(id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Fills in the length of the content that started at start.
     */
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /**
     * The length always gets its own int here. SafeParcelWriter packs a length under 0xFFFF into
     * the high half of the id int.
     */
    public static void writeHeader(Parcel parcel, int id, int length) {
        parcel.writeInt(id);
        parcel.writeInt(length);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeStrongBinder(value);
        finishObjectHeader(parcel, start);
    }

    /**
     * Reads a length and returns where that value ends.
     */
    public static int readEnd(Parcel parcel) {
        int length = parcel.readInt();
        return parcel.dataPosition() + length;
    }
}
