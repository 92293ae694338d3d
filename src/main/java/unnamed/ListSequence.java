package unnamed;

import java.util.Iterator;

/** A collection seen as a sequence (kind 1, the only one). */
public final class ListSequence implements Iterable {
    public final Iterable source;

    public ListSequence(int kind, Iterable source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        // Each call asks the source for a new iterator. Nothing is buffered here.
        return source.iterator();
    }
}
