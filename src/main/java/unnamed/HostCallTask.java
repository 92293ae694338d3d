/*
 * A task whose four untyped fields are read two ways. As a RemoteCall, call() casts them to a
 * HostDispatcher, host name, call description and HostCall, gets the host binder and hands it to
 * that HostCall. As a FailureCallback, onFailure casts the same fields to a CallDispatcher,
 * AtomicBoolean, Completer and CallbackHandle, ignoring kind. kind picks between the two call()
 * branches: 0 always returns null, any other value returns the HostCall's result. Building it with
 * objects for one path and invoking the other fails with ClassCastException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import androidx.car.app.HostCall;
import androidx.car.app.HostDispatcher;
import androidx.car.app.utils.RemoteUtils;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HostCallTask implements RemoteUtils.RemoteCall, FailureCallback {
    public final int kind;
    public final Object host;
    public final Serializable hostName;
    public final Serializable detail;
    public final Object callback;
    // Reaches the host binder through the dispatcher, which looks it up by host name.
    private static final HostCall<IInterface, IInterface> SELF = new HostCall<IInterface, IInterface>() {
        @Override
        public IInterface dispatch(IInterface service) {
            // Returns the binder unchanged, so dispatchForResult's result is the host binder
            // itself.
            return service;
        }
    };

    public HostCallTask(Object host, Serializable hostName, Serializable detail, Object callback, int kind) {
        this.kind = kind;
        this.host = host;
        this.hostName = hostName;
        this.detail = detail;
        this.callback = callback;
    }

    @Override
    public Object call() throws RemoteException {
        switch (this.kind) {
            case 0: {
                String hostName = (String) this.hostName;
                String detail = (String) this.detail;
                HostCall callback = (HostCall) this.callback;
                HostDispatcher host = (HostDispatcher) this.host;

                // A RemoteException from the dispatcher propagates out of call(), which declares
                // it.
                IInterface hostBinder = host.dispatchForResult(hostName, detail, SELF);

                // A missing binder is only logged with the call description, and the callback is
                // skipped; the task still returns null.
                if (hostBinder == null) {
                    Log.e("CarApp.Dispatch", "Could not retrieve host while dispatching call ".concat(detail));
                } else {
                    callback.dispatch(hostBinder);
                }
                return null;
            }
            default: {
                String hostName = (String) this.hostName;
                String detail = (String) this.detail;
                HostCall callback = (HostCall) this.callback;
                HostDispatcher host = (HostDispatcher) this.host;

                IInterface hostBinder = host.dispatchForResult(hostName, detail, SELF);

                if (hostBinder == null) {
                    Log.e("CarApp.Dispatch", "Could not retrieve host while dispatching call ".concat(detail));
                    return null;
                }
                // Unlike kind 0, the HostCall's own result is passed back to the caller.
                return callback.dispatch(hostBinder);
            }
        }
    }

    @Override
    public void onFailure(Exception error) {
        CallDispatcher dispatcher = (CallDispatcher) this.host;
        AtomicBoolean completed = (AtomicBoolean) this.hostName;
        Completer completer = (Completer) this.detail;
        CallbackHandle callback = (CallbackHandle) this.callback;

        // Completion runs before the error is reported, so it still happens if reporting throws.
        CallDispatcher.complete(completed, completer, callback);
        ErrorSink errorSink = dispatcher.errorSink;
        String message = error.getLocalizedMessage();
        // getLocalizedMessage may be null; toString then gives at least the class name, for
        // example "java.lang.IllegalStateException" for one built with no message.
        if (message == null) {
            message = error.toString();
        }
        errorSink.report(message);
    }
}
