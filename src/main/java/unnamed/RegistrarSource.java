package unnamed;

/** Hands out a module registrar. */
public interface RegistrarSource {
    ModuleRegistrar getRegistrar();
}
