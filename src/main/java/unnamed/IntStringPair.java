/*
 * An immutable parcelable pair of an int code and a String label, written as field 1 and field 2
 * inside a parcel header and read back through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Objects;

public final class IntStringPair extends AbstractSafeParcelable {

    public static final Parcelable.Creator<IntStringPair> CREATOR = new ParcelCreator(28);
    public final int code;
    public final String label;

    public IntStringPair(int code, String label) {
        this.code = code;
        this.label = label;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntStringPair)) {
            return false;
        }
        IntStringPair intStringPair = (IntStringPair) obj;
        // Objects.equals lets two null labels count as equal.
        return intStringPair.code == this.code && Objects.equals(intStringPair.label, this.label);
    }

    @Override
    public int hashCode() {
        // Hashing only the code stays consistent with equals, since equal pairs share a code;
        // pairs differing only in label simply collide.
        return this.code;
    }

    @Override
    public String toString() {
        int errorCode = this.code;
        String labelLogName = this.label;

        int codeLength = String.valueOf(errorCode).length();
        int labelLength = String.valueOf(labelLogName).length();
        // Capacity matches the output exactly: code 7 and label "ok" give 1 + 1 + 2 = 4 chars,
        // "7:ok"; a null label prints as "null".
        StringBuilder sb = new StringBuilder(codeLength + 1 + labelLength);
        sb.append(errorCode);
        sb.append(":");
        sb.append(labelLogName);
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both fields must be written between beginHeader and finishHeader, which takes the
        // position beginHeader returned.
        int header = ParcelWriter.beginHeader(20293, dest);
        ParcelWriter.writeInt(dest, 1, this.code);
        ParcelWriter.writeString(dest, 2, this.label);
        ParcelWriter.finishHeader(header, dest);
    }
}
