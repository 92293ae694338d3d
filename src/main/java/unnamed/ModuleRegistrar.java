package unnamed;

/** Registers a module's parts. */
public interface ModuleRegistrar {
}
