// Stand-in for camera-pipe's open camera session (CameraX is not served): closed when the pipe stops.
package unnamed;

public interface SessionHandle {
    void close();
}
