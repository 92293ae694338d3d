/*
 * Gives a captured type a type constructor with no declaration, computes its supertypes on
 * request, and ties equality and hashing to a single root instance.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Constructor of a captured type. Copies made by substitution point at the first constructor
 * (original) and equal it; supertypes come from supplier, else an out-projection's type.
 */
public final class CapturedTypeConstructor implements Constructor {
    public final Scope projection;
    public final Function0 supplier;
    public final CapturedTypeConstructor original;
    public final TypeAlias typeParameter;

    public CapturedTypeConstructor(Scope projection, Function0 supplier, CapturedTypeConstructor original, TypeAlias typeParameter) {
        this.projection = projection;
        this.supplier = supplier;
        this.original = original;
        this.typeParameter = typeParameter;
    }

    @Override
    public Classifier getDeclarationDescriptor() {
        return null;
    }

    @Override
    public Collection getAlternatives() {
        if (supplier != null) {
            return (Collection) supplier.invoke();
        }
        // Any kind other than OUT_VARIANCE gives no supertypes here.
        return projection.kind == VarianceKind.OUT_VARIANCE ? List.of(projection.type) : CollectionsKt.emptyList();
    }

    @Override
    public boolean equals(Object o) {
        // Each side is reduced to its root, which is its original or itself when that is null, and
        // the roots are compared by reference. So a copy equals its root and the root's other
        // copies, and two roots are equal only when they are the same object.
        return o instanceof CapturedTypeConstructor && (original == null ? this : original)
                == (((CapturedTypeConstructor) o).original == null ? o : ((CapturedTypeConstructor) o).original);
    }

    @Override
    public int hashCode() {
        // Copies hash as their original, in step with equals; a root uses the identity hash.
        return original == null ? super.hashCode() : original.hashCode();
    }

    @Override
    public String toString() {
        return "CapturedTypeConstructor(" + projection + ")";
    }
}
