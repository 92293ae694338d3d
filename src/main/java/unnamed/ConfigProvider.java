package unnamed;

/** Provides the upload scheduling config, on the wall clock. */
public final class ConfigProvider implements ValueSource {
    @Override
    public Object getValue() {
        // A new config and clock are made on every call. Kind 0 reads wall time, which can jump.
        return new SchedulerConfig(new Clock(0));
    }
}
