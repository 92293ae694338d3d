/*
 * Binder proxy for a Play services interface. Parcels from newParcel already carry the interface
 * token. send fires them one-way under the fixed code, and transact makes a blocking call under a
 * code the caller gives. Both methods recycle the parcel they are handed, so the caller must not
 * touch it afterwards.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The proxy of a Play services API service: one-way sends go under its code. */
public final class ApiService implements RemoteStub, IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int code;

    public ApiService(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public Parcel newParcel() {
        Parcel parcel = Parcel.obtain();
        // The token goes first so that the remote side can check the descriptor before it reads
        // any arguments.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    @Override
    public Parcel newInterfaceParcel() {
        return newParcel();
    }

    @Override
    public void send(Parcel parcel) throws RemoteException {
        try {
            // FLAG_ONEWAY returns without waiting for the remote side, so no reply parcel is
            // passed.
            remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            // The parcel is recycled even when transact throws.
            parcel.recycle();
        }
    }

    /** A two-way call; the reply's exception, if any, is thrown. */
    @Override
    public void transact(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes this a blocking call that fills reply; the code parameter hides the
            // field of the same name.
            remote.transact(code, parcel, reply, 0);
            // Rethrows an exception that the remote side wrote into the reply.
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }
}
