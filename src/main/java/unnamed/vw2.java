package unnamed;

/**
 * Type-hierarchy adapter source: Z is the adapter of the base type, which a KindedTypeAdapter of
 * kind 1 uses for a subtype.
 */
public final class vw2 {
    public final TypeAdapter Z;

    public vw2(TypeAdapter Z) {
        this.Z = Z;
    }
}
