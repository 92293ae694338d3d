// Stand-in for CameraX's unsupported feature group result (CameraX is not served).
package unnamed;

public final class UnsupportedResolution implements FeatureResolution {
    public static final UnsupportedResolution INSTANCE = new UnsupportedResolution();

    private UnsupportedResolution() {
    }
}
