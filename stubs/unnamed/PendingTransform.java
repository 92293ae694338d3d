// Stand-in for CameraX's SurfaceRequest.TransformationInfo (CameraX is not served).
package unnamed;

public interface PendingTransform {
}
