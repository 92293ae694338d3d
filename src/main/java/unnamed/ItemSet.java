package unnamed;

import java.util.Collection;

/**
 * A set of items.
 */
public final class ItemSet {
    /**
     * Stored as given, so later changes to the collection show here.
     */
    public final Collection items;

    public ItemSet(Collection items) {
        this.items = items;
    }
}
