// Stand-in for camera-pipe's OutputConfig (CameraX is not served): one configured output.
package unnamed;

public interface w4 {
}
