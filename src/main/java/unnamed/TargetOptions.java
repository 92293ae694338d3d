package unnamed;

/** Option keys of a use case's target. */
public final class TargetOptions {
    /**
     * Options are looked up by this exact string.
     */
    public static final String TARGET_NAME = "camerax.core.target.name";
}
