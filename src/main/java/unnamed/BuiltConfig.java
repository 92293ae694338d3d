package unnamed;

/** What a ConfigBuilder builds. */
public interface BuiltConfig {
}
