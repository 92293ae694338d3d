package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A SortedArrayMap's entries in key order: the array entries, then the overflow's. kind is the
 * role number its map passes.
 */
public final class EntrySetView extends AbstractSet {
    public final SortedArrayMap map;
    public final int kind;

    public EntrySetView(SortedArrayMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            private int position = -1;
            private Iterator overflow;

            // Taken only once the array is passed, as removing an array entry refills it from the overflow.
            private Iterator overflow() {
                if (overflow == null) {
                    overflow = map.overflow.entrySet().iterator();
                }
                return overflow;
            }

            @Override
            public boolean hasNext() {
                // The overflow is not touched until the array entries are used up.
                return position + 1 < map.entryCount || (!map.overflow.isEmpty() && overflow().hasNext());
            }

            @Override
            public Object next() {
                if (++position < map.entryCount) {
                    // Array entries come first, in key order.
                    return map.entries[position];
                }
                if (map.overflow.isEmpty()) {
                    throw new NoSuchElementException();
                }
                // Overflow entries follow the array.
                return overflow().next();
            }

            @Override
            public void remove() {
                map.checkMutable();
                if (position < map.entryCount) {
                    // The decrement keeps the next call on the entry that moved into this slot.
                    map.removeArrayEntry(position--);
                } else {
                    overflow().remove();
                }
            }
        };
    }
}
