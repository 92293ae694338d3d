/*
 * Map with Comparable keys that stores up to 16 entries as MapEntry objects in a key-ordered
 * array, found by binary search, and spills further entries into a TreeMap overflow. put and
 * remove keep every array key below every overflow key: inserting into a full array evicts its
 * largest entry to the overflow, and removing from the array pulls the smallest overflow entry
 * back in. Reads check the array before the overflow, and size adds both counts. Each mutating
 * method first calls checkMutable, which refuses changes once immutable is set.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SortedArrayMap extends AbstractMap {
    public static final int ZERO;
    /**
     * Allocated with 16 slots on the first insert and set back to null by clear; only the first
     * entryCount slots hold live entries, sorted by key.
     */
    public Object[] entries;
    public int entryCount;
    /**
     * When true, checkMutable makes the mutating methods here fail through
     * Failures.throwUnsupported.
     */
    public boolean immutable;
    /**
     * Filled lazily by entrySet; volatile so a view stored by one thread is seen by others.
     */
    public volatile EntrySetView entrySetCache;
    /**
     * Starts as the immutable empty map and is replaced by a TreeMap on the first spill;
     * descendingOverflow is that TreeMap's descending view.
     */
    public Map overflow = Collections.emptyMap();
    public Map descendingOverflow = Collections.emptyMap();

    static {
        ZERO = 0;
    }

    /**
     * Hands back an empty set rather than the overflow's own entry set while the overflow holds
     * nothing.
     */
    public final Set overflowEntrySet() {
        if (this.overflow.isEmpty()) {
            return Collections.emptySet();
        }
        return this.overflow.entrySet();
    }

    /**
     * Replaces the value of an existing array key and returns the old one; otherwise inserts in
     * key order and returns null, or delegates to the overflow when the key sorts past a full
     * array, returning the overflow's previous value for that key.
     */
    public final Object putEntry(Comparable key, Object value) {
        checkMutable();
        int index = findIndex(key);
        if (index >= 0) {
            return ((MapEntry) this.entries[index]).setValue(value);
        }
        checkMutable();
        if (this.entries == null) {
            this.entries = new Object[16];
        }
        // findIndex encodes a missing key as -(insertion point + 1): an index of -4 puts the key
        // at slot 3.
        int insertAt = -(index + 1);
        // Only a key above all 16 array keys gets insertAt 16, since findIndex then returns -17;
        // keys already in the overflow land here too.
        if (insertAt >= 16) {
            return ensureOverflowMap().put(key, value);
        }
        // The array is full: move its last entry to the overflow map
        if (this.entryCount == 16) {
            MapEntry mapEntry = (MapEntry) this.entries[16 - 1];
            // Dropping the count to 15 frees slot 15 for the shift below, and the evicted entry is
            // the largest array key, so overflow keys stay above array keys.
            this.entryCount = 16 - 1;
            ensureOverflowMap().put(mapEntry.key, mapEntry.value);
        }
        Object[] entries = this.entries;
        // Shifts slots insertAt..14 right by one, dropping slot 15, which was either just moved to
        // overflow or empty. For insertAt=3, slots 3..14 move to 4..15.
        System.arraycopy(entries, insertAt, entries, insertAt + 1, (16 - insertAt) - 1);
        this.entries[insertAt] = new MapEntry(this, key, value);
        this.entryCount++;
        return null;
    }

    /**
     * Bounds-checks against entryCount rather than the array length, so slots past the last live
     * entry are refused.
     */
    public final MapEntry getArrayEntry(int index) {
        if (index >= this.entryCount) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        return (MapEntry) this.entries[index];
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final void clear() {
        checkMutable();
        if (this.entryCount != 0) {
            // Nulling the array makes the next put allocate a fresh one.
            this.entries = null;
            this.entryCount = 0;
        }
        if (!this.overflow.isEmpty()) {
            this.overflow.clear();
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object key) {
        // The cast throws ClassCastException for a key that is not Comparable.
        Comparable comparable = (Comparable) key;
        return findIndex(comparable) >= 0 || this.overflow.containsKey(comparable);
    }

    /**
     * Removes the entry at a known array index, shifting later slots left, and returns its value.
     */
    public final Object removeArrayEntry(int index) {
        checkMutable();
        Object[] entries = this.entries;
        Object value = ((MapEntry) entries[index]).value;
        // Moves slots index+1 to entryCount-1 one place left: with entryCount 5 and index 1, slots
        // 2..4 move to 1..3.
        System.arraycopy(entries, index + 1, entries, index, (this.entryCount - index) - 1);
        this.entryCount--;
        // Refill the freed array slot with the smallest overflow entry
        if (!this.overflow.isEmpty()) {
            // The overflow is a TreeMap here, whose iterator starts at the smallest key, so the
            // refilled entry belongs at the end of the array and order holds.
            Iterator it = ensureOverflowMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            this.entries[this.entryCount] = new MapEntry(this, (Comparable) entry.getKey(), entry.getValue());
            this.entryCount++;
            // Removes the moved entry from the overflow so it is stored only once.
            it.remove();
        }
        return value;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        if (this.entrySetCache == null) {
            this.entrySetCache = new EntrySetView(this, 3);
        }
        return this.entrySetCache;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SortedArrayMap)) {
            return super.equals(other);
        }
        SortedArrayMap sortedArrayMap = (SortedArrayMap) other;
        int size = size();
        if (size != sortedArrayMap.size()) {
            return false;
        }
        int arrayCount = this.entryCount;
        if (arrayCount != sortedArrayMap.entryCount) {
            return entrySet().equals(sortedArrayMap.entrySet());
        }
        for (int index = 0; index < arrayCount; index++) {
            Map.Entry arrayEntry = getArrayEntry(index);
            if (!arrayEntry.equals(sortedArrayMap.getArrayEntry(index))) {
                return false;
            }
        }
        // With equal sizes and equal array counts, arrayCount equal to size means both overflows
        // are empty, so the array match settles it.
        if (arrayCount != size) {
            return this.overflow.equals(sortedArrayMap.overflow);
        }
        return true;
    }

    /**
     * Swaps the empty placeholder for a TreeMap on first need and returns it; the instanceof check
     * keeps an emptied TreeMap rather than replacing it.
     */
    public final SortedMap ensureOverflowMap() {
        checkMutable();
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflow = treeMap;
            this.descendingOverflow = treeMap.descendingMap();
        }
        return (SortedMap) this.overflow;
    }

    public final void checkMutable() {
        if (!this.immutable) {
            return;
        }
        Failures.throwUnsupported();
    }

    /**
     * Binary search over the first entryCount keys, giving the matching slot or -(insertion point
     * + 1). The last key is compared first, so an append costs one comparison: with 5 entries and
     * a key above all of them it returns -6. An empty array returns -1, meaning insert at slot 0.
     */
    public final int findIndex(Comparable key) {
        int count = this.entryCount;
        int high = count - 1;
        int low = 0;
        if (high >= 0) {
            int lastComparison = key.compareTo(((MapEntry) this.entries[high]).key);
            if (lastComparison > 0) {
                return -(count + 1);
            }
            if (lastComparison == 0) {
                return high;
            }
        }
        while (low <= high) {
            int mid = (low + high) / 2;
            int comparison = key.compareTo(((MapEntry) this.entries[mid]).key);
            if (comparison < 0) {
                high = mid - 1;
            } else if (comparison <= 0) {
                return mid;
            } else {
                low = mid + 1;
            }
        }
        return -(low + 1);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object key) {
        Comparable comparable = (Comparable) key;
        int index = findIndex(comparable);
        if (index >= 0) {
            return ((MapEntry) this.entries[index]).value;
        }
        return this.overflow.get(comparable);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        int count = this.entryCount;
        int hash = 0;
        for (int index = 0; index < count; index++) {
            hash += this.entries[index].hashCode();
        }
        return this.overflow.size() > 0 ? hash + this.overflow.hashCode() : hash;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object put(Object key, Object value) {
        return putEntry((Comparable) key, value);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object key) {
        checkMutable();
        Comparable comparable = (Comparable) key;
        int index = findIndex(comparable);
        if (index >= 0) {
            return removeArrayEntry(index);
        } else if (this.overflow.isEmpty()) {
            return null;
        } else {
            return this.overflow.remove(comparable);
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return this.entryCount + this.overflow.size();
    }
}
