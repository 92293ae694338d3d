package unnamed;

import java.util.EnumMap;

/** A module's built-in types: the classes of package "kotlin", made once each on first use. */
public final class BuiltInTypes {
    public final EmptyPackage kotlinPackage;
    /**
     * Keyed by kind; filled only through primitiveType.
     */
    private final EnumMap primitives = new EnumMap(PrimitiveKind.class);

    public BuiltInTypes(ModuleRef module) {
        this.kotlinPackage = new EmptyPackage(module, new PackageName("kotlin"), 0);
    }

    /**
     * Synchronized so that two threads asking for the same kind get one shared type.
     */
    public synchronized TypeRef primitiveType(PrimitiveKind kind) {
        Object type = primitives.get(kind);
        if (type == null) {
            // Made on first use in package kotlin, named by the kind's type name.
            type = new PlaceholderClass(null, kotlinPackage, new Identifier(kind.typeName), false, 0).getDefaultType();
            primitives.put(kind, type);
        }
        return (TypeRef) type;
    }
}
