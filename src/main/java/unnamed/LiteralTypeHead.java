/*
 * Type constructor of an integer literal's type, identified by its set of possible types. It has
 * no declaration, offers those types as its alternatives, and equals and hashes by the set.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

/** The constructor of an integer literal's type: any of its possible types, each a supertype. */
public final class LiteralTypeHead implements Constructor {
    public final Set possibleTypes;

    public LiteralTypeHead(Set possibleTypes) {
        this.possibleTypes = possibleTypes;
    }

    @Override
    public Classifier getDeclarationDescriptor() {
        // Null, because a literal type has no class declaration behind it.
        return null;
    }

    @Override
    public Collection getAlternatives() {
        return possibleTypes;
    }

    @Override
    public boolean equals(Object o) {
        // Heads with equal sets are equal whatever Set implementation holds them, as Set.equals
        // requires.
        return o instanceof LiteralTypeHead && possibleTypes.equals(((LiteralTypeHead) o).possibleTypes);
    }

    @Override
    public int hashCode() {
        return possibleTypes.hashCode();
    }

    @Override
    public String toString() {
        return "IntegerLiteralType" + possibleTypes;
    }
}
