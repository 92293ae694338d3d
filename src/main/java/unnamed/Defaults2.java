package unnamed;

/**
 * Implementers share this single constant instance.
 */
public interface Defaults2 {
    DefaultSettings DEFAULT_SETTINGS = DefaultSettings.INSTANCE;
}
