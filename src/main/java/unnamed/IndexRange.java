package unnamed;

import java.util.Iterator;

/** The ints from start up to, not including, end (Kotlin's `until`). */
public final class IndexRange implements Iterable<Integer> {
    public final int start;
    public final int end;

    /**
     * No order check: start >= end gives an empty range, e.g. until(3, 3).
     */
    public IndexRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IndexRangeIterator(start, end);
    }
}
