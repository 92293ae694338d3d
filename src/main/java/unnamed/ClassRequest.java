package unnamed;

import java.util.List;

/** Key of a not-found class: its id and the type parameter counts of it and its outer classes. */
public final class ClassRequest {
    public final ClassRef classRef;
    public final List typeParameterCounts;

    public ClassRequest(ClassRef classRef, List typeParameterCounts) {
        this.classRef = classRef;
        this.typeParameterCounts = typeParameterCounts;
    }

    @Override
    public boolean equals(Object o) {
        // Counts compare element by element in order, so equal counts in another order make a
        // different key.
        return o instanceof ClassRequest && classRef.equals(((ClassRequest) o).classRef)
                && typeParameterCounts.equals(((ClassRequest) o).typeParameterCounts);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: keys that are equal give equal hashes.
        return classRef.hashCode() * 31 + typeParameterCounts.hashCode();
    }
}
