package unnamed;

/** Option keys of the capture config. */
public final class OptionKeys {
    /**
     * Options are looked up by this exact text, so it must not change.
     */
    public static final String CAPTURE_UNPACKER = "camerax.core.imageCapture.captureConfigUnpacker";
}
