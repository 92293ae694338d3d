package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes Play services safe-parcel fields: each field is a header int (size in the high 16 bits,
 * or 0xFFFF followed by a size int, and the field id in the low 16) and its value.
 */
public final class ParcelWriter {
    /** Opens a variable-size field (or, with id 20293, the object header); returns its start. */
    public static int beginHeader(int id, Parcel parcel) {
        // High 16 bits all ones mean the real size follows as the next int, written as 0 here and
        // filled in by finishHeader.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the size of the data written since beginHeader into its size slot. */
    public static void finishHeader(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        // The size slot is the int just before start. Example: start 108, end 120 writes 12 at
        // 104.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        // An int field carries size 4 in its high 16 bits, so no size int follows.
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value);
    }

    /** A null value writes no field, so it reads back as null. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(id, parcel);
        parcel.writeString(value);
        finishHeader(start, parcel);
    }

    /** Writes 0 for null, else 1 and the value. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
