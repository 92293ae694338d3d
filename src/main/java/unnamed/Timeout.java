package unnamed;

/** How long an operation may take; 0 nanoseconds means no limit. */
public class Timeout {
    /**
     * Mutable with no synchronization; 0 disables the limit rather than expiring at once.
     */
    public long timeoutNanos;
}
