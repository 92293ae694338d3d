// Stand-in for CameraX's wrapper of a Camera2 capture callback (CameraX is not served).
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureSequenceCallback {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureSequenceCallback(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
