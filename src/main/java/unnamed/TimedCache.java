package unnamed;

/** A cache that tells time by its time source. */
public final class TimedCache {
    public final TimeSource timeSource;

    public TimedCache(TimeSource timeSource) {
        // Final, so the time source is fixed once the cache is built.
        this.timeSource = timeSource;
    }
}
