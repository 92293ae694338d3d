// Stand-in for CameraX's TagBundle (CameraX is not served): tags carried with a capture.
package unnamed;

public interface TagBundle {
}
