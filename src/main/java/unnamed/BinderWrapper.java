package unnamed;

import android.os.IBinder;

/** Base of Play services binder proxies: the remote binder, its interface descriptor and the call code. */
public class BinderWrapper {
    public final IBinder remote;
    public final String descriptor;
    /**
     * code is the transaction code used when calling remote.
     */
    public final int code;

    public BinderWrapper(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.code = code;
    }
}
