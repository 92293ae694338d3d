// Stand-in for a CameraX resource closed when its work completes (CameraX is not served).
package unnamed;

public interface CloseableResource extends AutoCloseable {
}
