// Stand-in for CameraX's FeatureGroupResolutionResult (CameraX is not served).
package unnamed;

public interface FeatureResolution {
}
