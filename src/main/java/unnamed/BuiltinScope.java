/*
 * Subtype check: nullability is checked first, then an exact constructor match, then a recursive
 * search through the constructor's alternatives.
 */
package unnamed;

/** A type checker: subtyping follows supertypes; same constructors need equal arguments. */
public final class BuiltinScope {
    public boolean isSubtype(TypeRef sub, TypeRef sup) {
        // A nullable type is never a subtype of a non-null one.
        if (sub.isMarkedNullable() && !sup.isMarkedNullable()) {
            return false;
        }
        if (sub.getConstructor().equals(sup.getConstructor())) {
            // With the same constructor, the argument lists must be equal, so no variance is
            // allowed.
            return sub.getArguments().equals(sup.getArguments());
        }
        // Otherwise one alternative of the constructor must itself be a subtype of sup.
        for (Object supertype : sub.getConstructor().getAlternatives()) {
            if (isSubtype((TypeRef) supertype, sup)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Types are equal when each is a subtype of the other.
     */
    public boolean equalTypes(TypeRef a, TypeRef b) {
        return isSubtype(a, b) && isSubtype(b, a);
    }
}
