// Stand-in for camera-pipe's result of a capture (CameraX is not served).
package unnamed;

public interface CaptureOutcome {
}
