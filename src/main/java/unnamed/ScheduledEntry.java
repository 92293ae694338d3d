package unnamed;

/** A task due at a time in nanoseconds, to run on an event loop. */
public abstract class ScheduledEntry implements Runnable {
    /**
     * Comparable only with other System.nanoTime readings, not with wall-clock time.
     */
    public final long nanoTime;

    public ScheduledEntry(long nanoTime) {
        this.nanoTime = nanoTime;
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + nanoTime + ']';
    }
}
