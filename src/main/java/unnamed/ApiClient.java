/*
 * Play services client that wraps its bound binder in an ApiService proxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;
import com.google.android.gms.common.internal.BaseGmsClient;

/** A Play services client whose connected service is an ApiService. */
public abstract class ApiClient extends BaseGmsClient<ApiService> {
    protected ApiClient(Context context, Looper looper, int serviceId) {
        super(context, looper, serviceId, null, null, null);
    }

    @Override
    protected ApiService createServiceInterface(IBinder binder) {
        // The subclass's getServiceDescriptor becomes the interface token of every parcel, and
        // code 1 is the transaction code for one-way sends.
        return new ApiService(binder, getServiceDescriptor(), 1);
    }
}
