package unnamed;

/**
 * A type refiner: gives a type as seen from another module. DEFAULT is the only refiner, and a type
 * is already as it sees it.
 */
public final class TypeSubstitution {
    public static final TypeSubstitution DEFAULT = new TypeSubstitution();

    private TypeSubstitution() {
    }

    /**
     * Returns the same instance, so refining never changes a type.
     */
    public TypeRef refineType(TypeRef type) {
        return type;
    }
}
