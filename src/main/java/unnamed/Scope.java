/*
 * Pairs a variance with a type and compares by both, so equal projections can stand in for each
 * other, for example as map keys. refine keeps the variance and replaces only the type.
 */
package unnamed;

/** A type projection: a type argument with its variance, such as "out T". */
public final class Scope {
    public final VarianceKind kind;
    public final TypeRef type;

    public Scope(VarianceKind kind, TypeRef type) {
        this.kind = kind;
        this.type = type;
    }

    public TypeRef getType() {
        return type;
    }

    public Scope refine(TypeSubstitution refiner) {
        // The variance is copied as it is. Only the type goes through the substitution.
        return new Scope(kind, refiner.refineType(type));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scope && kind == ((Scope) o).kind && type.equals(((Scope) o).type);
    }

    @Override
    public int hashCode() {
        return kind.hashCode() * 31 + type.hashCode();
    }

    @Override
    public String toString() {
        // An invariant projection prints as the bare type. Any other kind prints the variance, a
        // space, then the type.
        return kind == VarianceKind.INVARIANT ? String.valueOf(type) : kind + " " + type;
    }
}
