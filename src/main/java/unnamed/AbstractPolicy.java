package unnamed;

public abstract class AbstractPolicy {
    // Touches these classes so they are initialized together with this one.
    static {
        Object defaults = BaseDefaults.INSTANCE;
        Object option = VideoStabilizationFeature.DEFAULT_MODE;
        new VideoStabilizationFeature(ReleaseStage.PREVIEW);
    }

    /**
     * Returns true for every camera and config unless a subclass overrides it.
     */
    public boolean isSupported(CameraCapabilities capabilities, CameraConfig config) {
        return true;
    }

    public abstract Policy getFeature();
}
