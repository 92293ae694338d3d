/*
 * A policy for the video stabilization feature whose support depends on the mode fixed at
 * construction. ON and PREVIEW defer to the matching camera capability, while OFF and UNSPECIFIED
 * are always supported. The CameraConfig argument is not consulted.
 */
package unnamed;

public final class VideoStabilizationFeature extends AbstractPolicy {
    public static final ReleaseStage DEFAULT_MODE = ReleaseStage.OFF;

    public final ReleaseStage mode;
    public final Policy feature;

    public VideoStabilizationFeature(ReleaseStage mode) {
        super();

        this.mode = mode;

        this.feature = Policy.VIDEO_STABILIZATION;
    }

    @Override
    public final Policy getFeature() {
        return feature;
    }

    @Override
    public final boolean isSupported(CameraCapabilities capabilities, CameraConfig config) {
        // A null mode throws NullPointerException at this switch. The default branch is reached
        // only by a ReleaseStage constant not listed among these cases.
        switch (mode) {
            case ON:
                return capabilities.isVideoStabilizationSupported();
            case PREVIEW:
                return capabilities.isPreviewStabilizationSupported();
            case OFF:
            case UNSPECIFIED:
                return true;
            default:
                Errors.unreachable();
                return false;
        }
    }

    @Override
    public final String toString() {
        return "VideoStabilizationFeature(mode=" + mode.name() + ")";
    }
}
