// Stand-in for camera-pipe's CameraGraph (CameraX is not served): the graph an output is configured in.
package unnamed;

public interface CameraGraph {
}
