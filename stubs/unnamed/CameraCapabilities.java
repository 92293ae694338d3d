// Stand-in for CameraX's camera info (CameraX is not served): stabilization support read from the
// camera2 characteristics.
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import kotlin.collections.ArraysKt;

public final class CameraCapabilities {
    public final Camera2Metadata metadata;

    public CameraCapabilities(Camera2Metadata metadata) {
        this.metadata = metadata;
    }

    public boolean isVideoStabilizationSupported() {
        return hasStabilizationMode(CameraCharacteristics.CONTROL_VIDEO_STABILIZATION_MODE_ON);
    }

    public boolean isPreviewStabilizationSupported() {
        return hasStabilizationMode(CameraCharacteristics.CONTROL_VIDEO_STABILIZATION_MODE_PREVIEW_STABILIZATION);
    }

    private boolean hasStabilizationMode(int mode) {
        int[] modes = metadata.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES);
        return modes != null && ArraysKt.asList(modes).contains(mode);
    }
}
