// Stand-in for CameraX (androidx.camera.core.ImageProcessingUtil): CameraX is not served. Only the
// static field that CloseAction reads.
package androidx.camera.core;

public final class ImageProcessingUtil {
    public static int sImageCount;

    private ImageProcessingUtil() {
    }
}
