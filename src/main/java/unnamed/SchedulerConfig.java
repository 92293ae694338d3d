package unnamed;

/** The upload scheduling config, with the clock it measures delays on. */
public final class SchedulerConfig {
    public final au clock;

    public SchedulerConfig(au clock) {
        this.clock = clock;
    }
}
