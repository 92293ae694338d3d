/*
 * Top-level module descriptor: it has no containing declaration, and at construction it creates
 * its own BuiltInTypes, which are bound to it.
 */
package unnamed;

/** A module: named, with its own built-in types. */
public final class ModuleRef implements ModuleDescriptor {
    public final Identifier name;
    public final BuiltInTypes builtIns;

    public ModuleRef(Identifier name) {
        this.name = name;
        // BuiltInTypes receives this module before builtIns is assigned, so a getBuiltIns call
        // made during that constructor returns null.
        this.builtIns = new BuiltInTypes(this);
    }

    @Override
    public Identifier getName() {
        return name;
    }

    @Override
    public DeclarationDescriptor getContainingDeclaration() {
        // Null marks the module as the root of the declaration tree.
        return null;
    }

    @Override
    public BuiltInTypes getBuiltIns() {
        return builtIns;
    }

    @Override
    public String toString() {
        return "module " + name;
    }
}
