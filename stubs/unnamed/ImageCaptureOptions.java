// Stand-in for CameraX's image capture config options (CameraX is not served).
package unnamed;

public final class ImageCaptureOptions {
    public static final Option CAPTURE_MODE = new Option("camerax.core.imageCapture.captureMode", int.class, null);

    private ImageCaptureOptions() {
    }
}
