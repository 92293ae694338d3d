// Stand-in for CameraX's camera or session config (CameraX is not served).
package unnamed;

public interface CameraConfig {
}
