// Stand-in for CameraX's CameraInfoUnavailableException (CameraX is not served).
package unnamed;

public final class CameraAccessFailure extends Exception {
}
