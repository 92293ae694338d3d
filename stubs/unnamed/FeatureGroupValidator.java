// Stand-in for CameraX's device check of a resolved feature group (CameraX is not served): there is no camera device
// to ask, so a group whose features each passed their own check is accepted.
package unnamed;

public final class FeatureGroupValidator {
    private FeatureGroupValidator() {
    }

    public static void validate(CameraCapabilities cameraInfo, FeatureResolutionContext context, FeatureGroup group)
            throws CameraAccessFailure {
    }
}
