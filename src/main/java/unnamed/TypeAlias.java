/*
 * Describes one type parameter by its owning declaration, name, index, variance and upper bounds,
 * all fixed at construction. The typeConstructor field points back to this object and offers the
 * upper bounds as its alternatives, so any type built on it leads back to the parameter.
 * getDefaultType builds that type on its first call, with no arguments and a member scope chained
 * over the bounds, and caches it.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** A type parameter: its position, declared variance and upper bounds. */
public final class TypeAlias implements Classifier {
    public final DeclarationDescriptor containingDeclaration;
    public final Identifier name;
    public final int index;
    public final VarianceKind variance;
    public final List upperBounds;
    private ValueType defaultType;

    /**
     * Created together with the object, so every type built from this parameter shares one
     * constructor instance.
     */
    public final Constructor typeConstructor = new Constructor() {
        @Override
        public Classifier getDeclarationDescriptor() {
            return TypeAlias.this;
        }

        @Override
        public Collection getAlternatives() {
            return upperBounds;
        }

        @Override
        public String toString() {
            return name.text;
        }
    };

    public TypeAlias(DeclarationDescriptor containingDeclaration, Identifier name, int index, VarianceKind variance, List upperBounds) {
        this.containingDeclaration = containingDeclaration;
        this.name = name;
        this.index = index;
        this.variance = variance;
        this.upperBounds = upperBounds;
    }

    public List getUpperBounds() {
        return upperBounds;
    }

    @Override
    public Identifier getName() {
        return name;
    }

    @Override
    public DeclarationDescriptor getContainingDeclaration() {
        return containingDeclaration;
    }

    /** The type "T" itself; its members are those of its upper bounds. */
    @Override
    public synchronized ValueType getDefaultType() {
        // The method is synchronized, so concurrent first calls still leave a single cached type.
        if (defaultType == null) {
            MemberScope scope = ChainedScopes.of("Scope for type parameter " + name, upperBounds);
            defaultType = TypeFactory.createSimpleType(scope, Attributes.EMPTY, typeConstructor, CollectionsKt.emptyList(), false);
        }
        return defaultType;
    }

    @Override
    public String toString() {
        // An INVARIANT parameter prints its bare name; any other prints its variance label and a
        // space first, so OUT_VARIANCE gives "out " before the name.
        return (variance == VarianceKind.INVARIANT ? "" : variance + " ") + name;
    }
}
