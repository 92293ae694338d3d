// Stand-in for CameraX's session feature (CameraX is not served).
package unnamed;

public interface Feature {
}
