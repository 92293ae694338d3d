package unnamed;

import java.util.Iterator;
import java.util.List;

/** A read-only view of a list from its last element to its first. */
public final class ReversedList implements Iterable<Object> {
    public final int kind;
    public final List<?> list;

    public ReversedList(int kind, List<?> list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Iterator<Object> iterator() {
        // The iterator starts past the last element, so previous() yields it first. An empty list
        // yields nothing.
        return new ReversedListIterator(list.listIterator(list.size()));
    }
}
