// Stand-in for CameraX's UseCaseConfigFactory.CaptureType (CameraX is not served).
package unnamed;

public enum UseCase {
    IMAGE_CAPTURE,
    PREVIEW,
    IMAGE_ANALYSIS,
    VIDEO_CAPTURE,
    STREAM_SHARING,
    METERING_REPEATING
}
