package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Where a type's members are found: a named scope made of other scopes (parts), or another scope
 * seen through a substitution.
 */
public final class MemberScope {
    /**
     * A shared empty scope, with no parts and no substitution.
     */
    public static final MemberScope EMPTY = new MemberScope("empty scope", CollectionsKt.emptyList(), null);

    public final String name;
    public final List parts;
    /**
     * Null when the scope is not seen through a substitution, as in EMPTY.
     */
    public final Filter substitution;

    public MemberScope(String name, List parts, Filter substitution) {
        this.name = name;
        this.parts = parts;
        this.substitution = substitution;
    }

    @Override
    public String toString() {
        // Only the name is printed, so two scopes with the same name print alike.
        return name;
    }
}
