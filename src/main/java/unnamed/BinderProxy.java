/*
 * Exposes a binder, descriptor and code as a RemoteService through BinderWrapper.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends BinderWrapper implements RemoteService {
    public BinderProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
