/*
 * Rebuilds parcelables from Play services safe-parcel data. createFromParcel walks the object's
 * fields up to the end offset given by the header, keeping fields 1 and 2. kind chooses which type
 * is built and which array newArray returns.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads the safe-parcelable (int field 1, String field 2) types back: kind 28 makes an
 * IntStringPair, kind 6 a StatusParcelable. Unknown fields are skipped.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute position where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults stand when a field is absent: code 0 and text null.
        int code = 0;
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the object's end; a mismatch raises a parse
        // error.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Any kind other than 28 yields a StatusParcelable, so kind 6 and unknown kinds build the
        // same type.
        return kind == 28 ? new IntStringPair(code, text) : new StatusParcelable(code, text);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 28 ? new IntStringPair[size] : new StatusParcelable[size];
    }
}
