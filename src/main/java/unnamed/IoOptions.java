package unnamed;

/** Option keys of the use case's threads. */
public final class IoOptions {
    /**
     * The string is the option's identity, not the constant's name.
     */
    public static final String IO_EXECUTOR = "camerax.core.io.ioExecutor";
}
