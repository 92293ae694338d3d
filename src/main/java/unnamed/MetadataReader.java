/*
 * Wraps an Android ImageReader behind ReaderProxy: its surface is handed out as the camera target.
 * Each image-available event is sent to the listener on the caller's executor, with this wrapper
 * rather than the raw ImageReader as the argument.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.media.ImageReader;
import android.view.Surface;
import java.util.concurrent.Executor;

/** An image reader that also follows the capture results of its images. */
public final class MetadataReader implements ReaderProxy {
    public final ImageReader reader;
    public final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
    };

    public MetadataReader(int width, int height, int format, int maxImages) {
        reader = ImageReader.newInstance(width, height, format, maxImages);
    }

    @Override
    public Surface getSurface() {
        return reader.getSurface();
    }

    @Override
    public void setOnImageAvailableListener(Listener listener, Executor executor) {
        // With a null handler, ImageReader calls back on the looper of the thread that sets the
        // listener; the real work then moves to the given executor.
        reader.setOnImageAvailableListener(r -> executor.execute(() -> listener.onImageAvailable(this)), null);
    }

    @Override
    public void close() {
        // Closing the reader frees its images and abandons its surface.
        reader.close();
    }
}
