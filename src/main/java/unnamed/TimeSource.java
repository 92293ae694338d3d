package unnamed;

/** A time source; SYSTEM is the system clock. */
public final class TimeSource {
    public static final TimeSource SYSTEM = new TimeSource();

    /**
     * Private, so SYSTEM is the only instance.
     */
    private TimeSource() {
    }
}
