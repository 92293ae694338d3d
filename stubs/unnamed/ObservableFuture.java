// Stand-in for Guava's ListenableFuture as CameraX uses it (CameraX is not served).
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ObservableFuture extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
