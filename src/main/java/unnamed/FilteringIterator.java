/*
 * Yields only the source items whose predicate result equals sequence.sendWhen, buffering one
 * match in next, with ready marking that it is held.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates a FilteringSequence, looking one matching element ahead. */
public final class FilteringIterator implements Iterator {
    public final FilteringSequence sequence;
    public final Iterator source;
    private Object next;
    private boolean ready;

    public FilteringIterator(FilteringSequence sequence) {
        this.sequence = sequence;
        this.source = sequence.source.iterator();
    }

    @Override
    public boolean hasNext() {
        // Pulls items until one matches or the source runs out; a held match makes repeated calls
        // do nothing.
        while (!ready && source.hasNext()) {
            Object item = source.next();
            if ((Boolean) sequence.predicate.invoke(item) == sequence.sendWhen) {
                next = item;
                ready = true;
            }
        }
        return ready;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Clearing both fields makes the next hasNext fetch a fresh match.
        ready = false;
        Object item = next;
        next = null;
        return item;
    }
}
