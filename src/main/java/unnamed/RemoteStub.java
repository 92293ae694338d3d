package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

/** A Play services binder proxy: parcels with its interface token, sent one way or as a call. */
public interface RemoteStub {
    Parcel newParcel();

    Parcel newInterfaceParcel();

    /**
     * send expects no reply; transact is the form that makes a call.
     */
    void send(Parcel parcel) throws RemoteException;

    void transact(int code, Parcel parcel) throws RemoteException;
}
