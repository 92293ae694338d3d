// Stand-in for CameraX's supported feature group result (CameraX is not served).
package unnamed;

public final class SupportedResolution implements FeatureResolution {
    public final FeatureGroup group;

    public SupportedResolution(FeatureGroup group) {
        this.group = group;
    }
}
