/*
 * Restores a ViewState from a parcel. It reads the single superclass-state slot and returns the
 * shared EMPTY_STATE. Nothing else in the parcel is read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a ViewState back: only the empty state (a null superclass state) can be restored. */
public final class StateCreator implements Parcelable.ClassLoaderCreator<ViewState> {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ViewState createFromParcel(Parcel source, ClassLoader loader) {
        // A non-null superclass state is rejected with an exception rather than being dropped.
        if (source.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return ViewState.EMPTY_STATE;
    }

    @Override
    public ViewState createFromParcel(Parcel source) {
        // Passes a null class loader and takes the same path as the loader form.
        return createFromParcel(source, null);
    }

    @Override
    public ViewState[] newArray(int size) {
        return new ViewState[size];
    }
}
