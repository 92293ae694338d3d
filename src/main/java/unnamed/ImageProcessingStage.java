package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import java.util.concurrent.Executor;

/** Processes captured images on an executor; holds the device's quirks. */
public final class ImageProcessingStage {
    /**
     * The executor comes from the caller; this stage only keeps it.
     */
    public final Executor executor;
    public final Object quirks;

    public ImageProcessingStage(Executor executor, CameraCharacteristics characteristics) {
        this.executor = executor;
        this.quirks = new QuirkSet();
    }
}
