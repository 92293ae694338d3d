/*
 * A parcelable holding an integer code and a message, read back through a ParcelCreator built with
 * 6. It is written as one headed block with the code as field 1 and the message as field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StatusParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusParcelable> CREATOR = new ParcelCreator(6);
    public final int code;
    public final String message;

    public StatusParcelable(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned by beginHeader must be passed to finishHeader after both fields are
        // written, so the block is closed around them.
        int header = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeInt(parcel, 1, this.code);
        ParcelWriter.writeString(parcel, 2, this.message);
        ParcelWriter.finishHeader(header, parcel);
    }
}
