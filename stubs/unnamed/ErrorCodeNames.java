// Stand-in for camera-pipe's CameraError text (CameraX is not served).
package unnamed;

public final class ErrorCodeNames {
    private ErrorCodeNames() {
    }

    public static String describe(int errorCode) {
        return "CameraError(value=" + errorCode + ")";
    }
}
