/*
 * Supplies a camera's outputs, creates sessions from a config, and reports per-camera feature
 * support.
 */
package unnamed;

import java.util.Collection;

public interface CaptureSettingsProvider {
    Collection getOutputs(CameraInfo cameraInfo);

    CaptureSession createSession(CameraConfig cameraConfig);

    boolean isSupported(CameraInfo cameraInfo, Feature feature);
}
