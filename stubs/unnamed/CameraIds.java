// Stand-in for camera-pipe's CameraId text (CameraX is not served).
package unnamed;

public final class CameraIds {
    private CameraIds() {
    }

    public static String describe(String cameraId) {
        return "CameraId(value=" + cameraId + ")";
    }
}
