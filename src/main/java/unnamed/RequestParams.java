package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parameters of a one-way Play services call: its flags. */
public final class RequestParams implements Parcelable {
    public final int flags;

    public RequestParams(int flags) {
        this.flags = flags;
    }

    @Override
    public void writeToParcel(Parcel parcel, int writeFlags) {
        // Only flags are written. describeContents returns 0 because no file descriptors are
        // written.
        parcel.writeInt(flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
