// Stand-in for camera-pipe's OutputConfigurationWrapper (CameraX is not served): one configured output.
package unnamed;

public interface OutputConfigurationWrapper {
}
