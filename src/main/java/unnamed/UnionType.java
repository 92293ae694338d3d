/*
 * Stands for an intersection-type constructor over an insertion-ordered set of types with
 * duplicates removed; build turns it into a simple type whose member scope chains those types.
 * Equality and hash depend only on the set, so two constructors over the same types in any order
 * are equal.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;

/** The constructor of an intersection type; its supertypes are the intersected types. */
public final class UnionType implements Constructor {
    public final LinkedHashSet types;

    public UnionType(Collection types) {
        // The copy drops duplicates and keeps first-seen order for the chained scope and toString.
        this.types = new LinkedHashSet(types);
    }

    /** The intersection type itself, whose members are those of all the intersected types. */
    public ValueType build() {
        MemberScope scope = ChainedScopes.of("member scope for intersection type", types);
        return TypeFactory.createSimpleType(scope, Attributes.EMPTY, this, CollectionsKt.emptyList(), false);
    }

    @Override
    public Classifier getDeclarationDescriptor() {
        return null;
    }

    @Override
    public Collection getAlternatives() {
        return types;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UnionType && types.equals(((UnionType) o).types);
    }

    @Override
    public int hashCode() {
        return types.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Object type : types) {
            // A length of 1 means only "{" has been written, so no separator goes before the first
            // type; types A and B give "{A & B}".
            sb.append(sb.length() == 1 ? "" : " & ").append(type);
        }
        return sb.append('}').toString();
    }
}
