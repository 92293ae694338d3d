package unnamed;

/** The stream options that the combination tables use. */
public final class StreamOptions {
    /**
     * Same constant as StreamOption.DEFAULT, so identity comparison holds.
     */
    public static final StreamOption DEFAULT = StreamOption.DEFAULT;

    private StreamOptions() {
    }
}
