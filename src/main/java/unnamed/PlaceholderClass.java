/*
 * Describes a referenced class that was not found. It keeps the name, the container and an inner
 * flag, and creates typeParameterCount invariant type parameters named T0, T1 and so on. It
 * reports an empty member scope and no supertypes, so lookups through it find nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** A class that was referenced but not found: it has a name, a container and type parameters T0.., and no members. */
public final class PlaceholderClass extends AbstractBaseHolder {
    public final Storage storage;
    public final DeclarationDescriptor container;
    public final Identifier name;
    public final boolean inner;
    public final ArrayList typeParameters;

    public PlaceholderClass(Storage storage, ClassOrPackageFragmentDescriptor container, Identifier name, boolean inner, int typeParameterCount) {
        this.storage = storage;
        // The container is accepted as a ClassOrPackageFragmentDescriptor and cast to
        // DeclarationDescriptor; the cast throws if the argument does not implement that
        // interface.
        this.container = (DeclarationDescriptor) container;
        this.name = name;
        this.inner = inner;
        // Capacity matches the count. A count of 2 gives T0 at index 0 and T1 at index 1, each
        // owned by this class.
        this.typeParameters = new ArrayList(typeParameterCount);
        for (int i = 0; i < typeParameterCount; i++) {
            // Each parameter gets its loop index as its position, and invariant variance.
            typeParameters.add(new TypeAlias(this, new Identifier("T" + i), i, VarianceKind.INVARIANT, CollectionsKt.emptyList()));
        }
    }

    @Override
    public MemberScope getUnsubstitutedMemberScope() {
        return MemberScope.EMPTY;
    }

    @Override
    public List getTypeParameters() {
        // Returns the field itself, so callers see and share the same list.
        return typeParameters;
    }

    @Override
    public Collection getSupertypes() {
        return CollectionsKt.emptyList();
    }

    @Override
    public Identifier getName() {
        return name;
    }

    @Override
    public DeclarationDescriptor getContainingDeclaration() {
        return container;
    }

    @Override
    public String toString() {
        // Prints, for example, "class Foo (not found)", using the Identifier's toString.
        return "class " + name + " (not found)";
    }
}
