/*
 * A type constructor for a captured type built around a projection, with supertypes computed once
 * on demand. It always reports no arguments, no declaration descriptor and not nullable, and takes
 * its member scope from the projection's type. Identity follows original one step: two instances
 * are equal when they resolve to the same original, where an instance without one stands for
 * itself, and hashCode follows the same rule.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class LazyCapturedTypeConstructor implements TypeConstructor {

    public final Scope projection;
    public final LazyCapturedTypeConstructor original;
    public final TypeAlias typeDescriptor;
    public Function0 typeParameter;
    public final Lazy supertypesLazy;

    public LazyCapturedTypeConstructor(Scope projection, Function0 typeParameter, LazyCapturedTypeConstructor original, TypeAlias typeDescriptor) {
        this.projection = projection;
        this.typeParameter = typeParameter;
        this.original = original;
        this.typeDescriptor = typeDescriptor;
        // PUBLICATION mode may run the loader more than once under concurrent first access, but
        // every reader sees the first value stored.
        this.supertypesLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SupertypesLoader(20, this));
    }

    public LazyCapturedTypeConstructor(Scope projection, TypeParameterTask typeParameter, TypeAlias typeDescriptor, int flags) {
        // Bit 2 of flags drops typeParameter and bit 8 drops typeDescriptor; flags 10 drops both.
        // original is always null here.
        this(projection, (flags & 2) != 0 ? null : typeParameter, null, (flags & 8) != 0 ? null : typeDescriptor);
    }

    @Override
    public final Scope getProjection() {
        return projection;
    }

    @Override
    public final boolean isMarkedNullable() {
        return false;
    }

    @Override
    public final List getArguments() {
        return CollectionsKt.emptyList();
    }

    @Override
    public final DeclarationDescriptor getDeclarationDescriptor() {
        return null;
    }

    @Override
    public final Collection getSupertypes() {
        List value = (List) supertypesLazy.getValue();
        // A null result from the loader is reported as an empty list.
        return value != null ? value : CollectionsKt.emptyList();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        Class otherClass;
        if (o != null) {
            otherClass = o.getClass();
        } else {
            otherClass = null;
        }

        // An exact class comparison; a null argument gives a null class and so false.
        if (!LazyCapturedTypeConstructor.class.equals(otherClass)) {
            return false;
        }

        LazyCapturedTypeConstructor other = (LazyCapturedTypeConstructor) o;

        LazyCapturedTypeConstructor thisOriginal = this.original;
        if (thisOriginal == null) {
            thisOriginal = this;
        }

        LazyCapturedTypeConstructor otherOriginal = other.original;
        if (otherOriginal == null) {
            otherOriginal = other;
        }

        // Example: A has no original and B's original is A, so both resolve to A and are equal; a
        // C whose original is B resolves to B and is not equal to A.
        return thisOriginal == otherOriginal;
    }

    @Override
    public final int hashCode() {
        LazyCapturedTypeConstructor original = this.original;
        if (original != null) {
            return original.hashCode();
        }

        // Without an original the identity hash is used, which matches what instances pointing at
        // this one return.
        return super.hashCode();
    }

    @Override
    public final MemberScope getMemberScope() {
        TypeRef typeRef = this.projection.getType();
        return typeRef.getMemberScope();
    }

    @Override
    public final String toString() {
        return "CapturedType(" + this.projection + ")";
    }
}
