// Stand-in for CameraX's stabilization modes (CameraX is not served).
package unnamed;

public enum ReleaseStage {
    UNSPECIFIED,
    OFF,
    ON,
    PREVIEW
}
