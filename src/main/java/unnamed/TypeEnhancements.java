package unnamed;

/** Attaches an enhancement to a type. */
public final class TypeEnhancements {
    private TypeEnhancements() {
    }

    /**
     * An enhanced type is re-wrapped from its origin; no enhancement, or one equal to the type,
     * leaves it plain. Only a flexible type carries one (as WarningAnnotatedType).
     */
    public static Delegate wrap(Delegate type, TypeRef enhancement) {
        if (type instanceof EnhancedType) {
            // Strips an existing enhancement first, so wrappers never nest.
            return wrap(((EnhancedType) type).getDelegate(), enhancement);
        }
        // A type that is not flexible comes back unchanged, even when an enhancement is given.
        if (enhancement == null || enhancement.equals(type) || !(type instanceof BoundedType)) {
            return type;
        }
        return new WarningAnnotatedType((BoundedType) type, enhancement);
    }
}
