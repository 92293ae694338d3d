// Stand-in for camera-pipe's StreamId text (CameraX is not served).
package unnamed;

public final class bo2 {
    private bo2() {
    }

    public static String a(int streamId) {
        return "StreamId(value=" + streamId + ")";
    }
}
