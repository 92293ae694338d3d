/*
 * Declares a camera2 capture session that can submit one-shot captures, bursts and repeating
 * requests, and can report its device, input surface and state. Each submission takes a
 * CaptureListener, returns an Integer and may throw CameraAccessException.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public interface CaptureSessionHandle extends UnwrapSupport, AutoCloseable {
    /**
     * The request list is a raw ArrayList, so its element type is not checked at compile time.
     */
    public Integer captureBurst(ArrayList requests, CaptureListener listener) throws CameraAccessException;

    public Integer capture(CaptureRequest request, CaptureListener listener) throws CameraAccessException;

    public boolean finalizeOutputs(List outputs);

    public CameraDeviceHandle getDevice();

    public Surface getInputSurface();

    public boolean isReprocessable();

    public boolean isRepeating();

    public Integer setRepeatingBurst(ArrayList requests, CaptureListener listener) throws CameraAccessException;

    public Integer setRepeatingRequest(CaptureRequest request, CaptureListener listener) throws CameraAccessException;
}
