/*
 * Walks the half-open interval from start to end and hands out each int once, in rising order. The
 * public hasNext field is updated after every step, so callers can read it without a method call.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Steps through an IndexRange; hasNext is readable as a field. */
public final class IndexRangeIterator implements Iterator<Integer> {
    public boolean hasNext;
    private int next;
    private final int end;

    public IndexRangeIterator(int start, int end) {
        this.next = start;
        this.end = end;
        // The range is empty when start >= end; for example, (5, 5) yields nothing, and nextInt
        // throws at once.
        this.hasNext = start < end;
    }

    public int nextInt() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        int value = next++;
        hasNext = next < end;
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
