// Stand-in for camera-pipe's Camera2CameraMetadata (CameraX is not served): reads camera2
// characteristics.
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public final class Camera2Metadata implements CameraMetadata {
    public final String cameraId;
    public final CameraCharacteristics characteristics;

    public Camera2Metadata(String cameraId, CameraCharacteristics characteristics) {
        this.cameraId = cameraId;
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
