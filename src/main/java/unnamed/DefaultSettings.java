package unnamed;

/** The shared default settings; DefaultSettingsHolder names the one instance. */
public final class DefaultSettings {
    public static final DefaultSettings INSTANCE = new DefaultSettings();

    /**
     * Private, so INSTANCE stays the only object and reference comparison is enough.
     */
    private DefaultSettings() {
    }
}
