// Stand-in for the camera a zoom request goes to in camera-pipe (CameraX is not served).
package unnamed;

public interface ZoomRequest {
}
