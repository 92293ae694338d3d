package unnamed;

import java.util.Collection;

/** In-place collection operations. */
public final class MutableCollectionOps {
    private MutableCollectionOps() {
    }

    /** Keeps only the elements also in other; true if anything was removed. */
    public static boolean retainAll(Collection collection, Collection other) {
        return collection.retainAll(other);
    }
}
