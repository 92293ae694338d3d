package unnamed;

/** Writes a use case's settings into a capture config. */
public interface ConfigUnpacker {
    /**
     * The method returns nothing, so everything it produces must be written into builder.
     */
    void unpack(CaptureSettings settings, CaptureConfigBuilder builder);
}
