package unnamed;

/**
 * Type-hierarchy adapter factory: typeAdapter is the adapter of the base type, which a
 * KindedTypeAdapter of kind 1 uses for a subtype.
 */
public final class TypeHierarchyFactory {
    /**
     * The base type's adapter, used as given for every subtype.
     */
    public final TypeAdapter typeAdapter;

    public TypeHierarchyFactory(TypeAdapter typeAdapter) {
        this.typeAdapter = typeAdapter;
    }
}
