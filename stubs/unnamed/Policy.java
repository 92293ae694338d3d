// Stand-in for CameraX's feature types of groupable features (CameraX is not served).
package unnamed;

public enum Policy {
    VIDEO_STABILIZATION
}
