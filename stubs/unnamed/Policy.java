// Stand-in for CameraX's feature types of groupable features (CameraX is not served).
package unnamed;

public enum Policy {
    VIDEO_STABILIZATION,
    DYNAMIC_RANGE,
    FPS_RANGE,
    RECORDING_QUALITY,
    IMAGE_FORMAT
}
