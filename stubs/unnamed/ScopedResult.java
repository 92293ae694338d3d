// Stand-in for CameraX's ImageProxy (CameraX is not served): an image whose closing is reported.
package unnamed;

public interface ScopedResult {
}
