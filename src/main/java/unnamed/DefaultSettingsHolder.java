/*
 * Exposes DefaultSettings.INSTANCE as a constant to every implementing type.
 */
package unnamed;

public interface DefaultSettingsHolder {
    DefaultSettings DEFAULT_SETTINGS = DefaultSettings.INSTANCE;
}
