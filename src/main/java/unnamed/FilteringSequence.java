package unnamed;

import java.util.Iterator;

/** The elements of a sequence whose predicate answers sendWhen, read lazily. */
public final class FilteringSequence implements Iterable {
    public final Iterable source;
    public final boolean sendWhen;
    public final ChildRef predicate;

    public FilteringSequence(Iterable source, boolean sendWhen, ChildRef predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        // Each iterator starts a fresh pass over source, and the predicate runs only as elements
        // are read.
        return new FilteringIterator(this);
    }
}
