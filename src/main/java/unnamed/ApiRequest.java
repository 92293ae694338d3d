package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A request to a Play services API, written as a parcelable: its flags. */
public final class ApiRequest implements Parcelable {
    public final int flags;

    public ApiRequest(int flags) {
        this.flags = flags;
    }

    @Override
    public void writeToParcel(Parcel parcel, int writeFlags) {
        // Only flags goes on the parcel; the reader must read exactly one int.
        parcel.writeInt(flags);
    }

    @Override
    public int describeContents() {
        // 0: the parcel carries no file descriptors.
        return 0;
    }
}
