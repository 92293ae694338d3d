// Stand-in for camera-pipe's CameraMetadata (CameraX is not served): a camera's static metadata.
package unnamed;

public interface CameraMetadata {
}
