package unnamed;

/** A module: the root of its declarations, with the built-in types it sees. */
public interface ModuleDescriptor extends DeclarationDescriptor {
    /**
     * Built-ins belong to each module, not to the whole program.
     */
    BuiltInTypes getBuiltIns();
}
