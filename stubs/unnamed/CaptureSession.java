// Stand-in for CameraX's capture session (CameraX is not served).
package unnamed;

public interface CaptureSession {
}
