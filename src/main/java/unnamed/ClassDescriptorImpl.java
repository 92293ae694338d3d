/*
 * Gives each class declaration one type constructor that asks the subclass's abstract methods for
 * parameters, supertypes and name on every call. It also builds the default type lazily, only
 * once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A class declaration. Its type constructor and default type (the class applied to its own type
 * parameters) are made here from what the subclass gives.
 */
public abstract class ClassDescriptorImpl implements Classifier, DeclarationOwner, ClassOrPackageFragmentDescriptor {
    /**
     * Null until the first getDefaultType call, and kept from then on.
     */
    private ValueType defaultType;

    public final Constructor typeConstructor = new Constructor() {
        @Override
        public Classifier getDeclarationDescriptor() {
            return ClassDescriptorImpl.this;
        }

        @Override
        public Collection getAlternatives() {
            return getSupertypes();
        }

        @Override
        public List getParameters() {
            return getTypeParameters();
        }

        @Override
        public String toString() {
            return getName().text;
        }
    };

    public abstract MemberScope getUnsubstitutedMemberScope();

    public abstract List getTypeParameters();

    public abstract Collection getSupertypes();

    /** An InlineClassRepresentation for an inline class, else null. */
    public Object getValueClassRepresentation() {
        return null;
    }

    public final Constructor getTypeConstructor() {
        return typeConstructor;
    }

    /**
     * Synchronized, so concurrent first calls build the type once and every caller gets the same
     * instance.
     */
    @Override
    public final synchronized ValueType getDefaultType() {
        if (defaultType == null) {
            List parameters = getTypeParameters();
            ArrayList arguments = new ArrayList(parameters.size());
            for (Object parameter : parameters) {
                // Each type parameter becomes an invariant argument holding that parameter's own
                // default type. For example, a class with parameters K and V yields the class
                // applied to K and V, and a class without parameters gets an empty argument list.
                arguments.add(new Scope(VarianceKind.INVARIANT, ((TypeAlias) parameter).getDefaultType()));
            }
            defaultType = TypeFactory.createSimpleType(getUnsubstitutedMemberScope(), Attributes.EMPTY, typeConstructor, arguments, false);
        }
        return defaultType;
    }
}
