// Stand-in for camera-pipe's capture session (CameraX is not served).
package unnamed;

public interface SessionValue {
}
