package unnamed;

/** The config of a builder that ignores every step. */
public final class NoOpConfig implements BuiltConfig {
}
