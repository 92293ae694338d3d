// Stand-in for camera-pipe's camera device wrapper (CameraX is not served).
package unnamed;

public interface CameraDeviceHandle {
}
