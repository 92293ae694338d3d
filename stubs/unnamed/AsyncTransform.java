// Stand-in for CameraX's AsyncFunction (CameraX is not served).
package unnamed;

/** Turns an input into a future of the output. */
public interface AsyncTransform {
    ObservableFuture apply(Object input) throws Exception;
}
