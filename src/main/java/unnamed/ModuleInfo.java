package unnamed;

/** The module whose annotations are loaded. */
public final class ModuleInfo {
    public final String name;

    public ModuleInfo(String name) {
        // Stored as given; it is not parsed or checked.
        this.name = name;
    }
}
