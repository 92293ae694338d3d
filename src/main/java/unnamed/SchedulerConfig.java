package unnamed;

/** The upload scheduling config, with the clock it measures delays on. */
public final class SchedulerConfig {
    /**
     * Delays are read from this clock.
     */
    public final Clock clock;

    public SchedulerConfig(Clock clock) {
        this.clock = clock;
    }
}
