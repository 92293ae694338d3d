// Stand-in for CameraX's CameraInfo (CameraX is not served).
package unnamed;

public interface CameraInfo {
}
