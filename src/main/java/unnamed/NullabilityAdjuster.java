package unnamed;

/** The not-null form of a type parameter's type. */
public final class NullabilityAdjuster {
    private NullabilityAdjuster() {
    }

    /** Null for any other type, which its other not-null forms then serve. */
    public static ValueType toNotNull(ValueType type, boolean correctedNullability) {
        // Only a type whose classifier is a TypeAlias is changed; its nullability is simply
        // switched off.
        if (!(type.getConstructor().getDeclarationDescriptor() instanceof TypeAlias)) {
            return null;
        }
        return type.withSimpleNullability(false);
    }
}
