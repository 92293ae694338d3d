// Stand-in for camera-pipe's UnsafeWrapper (CameraX is not served).
package unnamed;

public interface UnwrapSupport {
}
