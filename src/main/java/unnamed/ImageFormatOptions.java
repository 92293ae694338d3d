package unnamed;

/** Option keys of the captured image formats. */
public final class ImageFormatOptions {
    /**
     * The string is the option's identity, not the constant's name.
     */
    public static final String RAW_JPEG_MODE = "camerax.core.imageCapture.outputFormat";
    public static final String REQUESTED_FORMAT = "camerax.core.imageCapture.requestedFormat";
}
