package unnamed;

/** Nullability of an intersection, folded over its types from START. */
public enum NullabilityState {
    START,
    ACCEPT_NULL,
    UNKNOWN,
    NOT_NULL;

    /** Any not-null type makes the whole not-null; an unknown one outweighs one that accepts null. */
    public NullabilityState combine(Delegate type) {
        NullabilityState own = of(type);
        // NOT_NULL never changes once reached, and UNKNOWN holds against ACCEPT_NULL. Example:
        // START, then ACCEPT_NULL, UNKNOWN, ACCEPT_NULL ends as UNKNOWN.
        if (this == NOT_NULL || this == UNKNOWN && own == ACCEPT_NULL) {
            return this;
        }
        return own;
    }

    /** A type parameter's type is not-null only when one of its bounds is. */
    private static NullabilityState of(TypeRef type) {
        if (type.isMarkedNullable()) {
            return ACCEPT_NULL;
        }
        Classifier classifier = type.getConstructor().getDeclarationDescriptor();
        if (classifier instanceof TypeAlias) {
            for (Object bound : ((TypeAlias) classifier).getUpperBounds()) {
                // Bounds are checked recursively, so a parameter bounded by a not-null parameter
                // is not-null too.
                if (of((TypeRef) bound) == NOT_NULL) {
                    return NOT_NULL;
                }
            }
            return UNKNOWN;
        }
        return NOT_NULL;
    }
}
