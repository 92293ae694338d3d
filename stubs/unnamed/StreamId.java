// Stand-in for camera-pipe's StreamId text (CameraX is not served).
package unnamed;

public final class StreamId {
    private StreamId() {
    }

    public static String toString(int streamId) {
        return "StreamId(value=" + streamId + ")";
    }
}
