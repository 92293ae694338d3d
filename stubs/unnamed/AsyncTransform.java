// Stand-in for CameraX's AsyncFunction (CameraX is not served).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Turns an input into a future of the output. */
public interface AsyncTransform {
    ListenableFuture apply(Object input) throws Exception;
}
