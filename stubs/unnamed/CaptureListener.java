// Stand-in for camera-pipe's capture callback (CameraX is not served).
package unnamed;

public interface CaptureListener {
}
