package unnamed;

import java.util.Collection;

/** Holds a collection of items. */
public final class SetHolder {
    /**
     * Kept as given; this holder neither copies nor freezes it.
     */
    public final Collection items;

    public SetHolder(Collection items) {
        this.items = items;
    }
}
