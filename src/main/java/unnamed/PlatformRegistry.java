package unnamed;

/** The TLS platform in use. */
public final class PlatformRegistry {
    /**
     * The single shared instance; the class holds no state of its own.
     */
    public static final PlatformRegistry INSTANCE = new PlatformRegistry();
}
