// Stand-in for androidx.concurrent's CallbackToFutureAdapter.getFuture (CameraX is not served).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureAdapter {
    private FutureAdapter() {
    }

    /** A future that the completer handed to spec completes; it fails if spec throws. */
    public static ListenableFuture getFuture(ProjectSpec spec) {
        ResultCallback completer = new ResultCallback();
        CompleterFuture future = new CompleterFuture(completer);
        completer.future = future;
        completer.type = spec.getClass();
        try {
            completer.type = spec.attach(completer);
        } catch (Exception e) {
            future.setException(e);
        }
        return future;
    }
}
