package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable state that carries the saved state of a superclass.
 */
public abstract class ViewState implements Parcelable {
    /**
     * Empty state used in place of a missing superclass state when restoring from a parcel.
     */
    public static final EmptyState EMPTY_STATE = new EmptyState();

    public final Parcelable superState;

    /**
     * @param superState The state of the superclass; {@link #EMPTY_STATE} is kept as null.
     */
    public ViewState(Parcelable superState) {
        // null is rejected. Pass EMPTY_STATE to mean no superclass state.
        if (superState == null) {
            Errors.illegalArgument("superState must not be null");
            throw null;
        }
        // EMPTY_STATE is stored as null. It is written as null and read back as EMPTY_STATE.
        this.superState = superState != ViewState.EMPTY_STATE ? superState : null;
    }

    public ViewState() {
        this.superState = null;
    }

    public ViewState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        // A missing state read from the parcel becomes EMPTY_STATE, never null.
        this.superState = superState != null ? superState : EMPTY_STATE;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(superState, flags);
    }

    public static final Parcelable.Creator<ViewState> CREATOR = new StateCreator(0);
}
