package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A sorted map holding up to 16 of the smallest keys in a sorted array, with the rest in an
 * overflow TreeMap. Every array key is smaller than every overflow key, and each mutation keeps
 * that true.
 */
public final class SortedArrayMap extends AbstractMap {
    public static final int ZERO;
    public Object[] entries;
    public int entryCount;
    /**
     * When set, every mutator throws through checkMutable.
     */
    public boolean immutable;
    public volatile EntrySetView entrySetCache;
    public Map overflow = Collections.emptyMap();
    /**
     * The descending view of overflow, replaced together with it.
     */
    public Map descendingOverflow = Collections.emptyMap();

    static {
        ZERO = 0;
    }

    public final Set overflowEntrySet() {
        if (this.overflow.isEmpty()) {
            return Collections.emptySet();
        }
        return this.overflow.entrySet();
    }

    public final Object putEntry(Comparable comparable, Object obj) {
        checkMutable();
        int findIndex = findIndex(comparable);
        if (findIndex >= 0) {
            return ((MapEntry) this.entries[findIndex]).setValue(obj);
        }
        checkMutable();
        if (this.entries == null) {
            this.entries = new Object[16];
        }
        int i = -(findIndex + 1);
        // Keys sorting past the 16 array slots go straight to overflow, and the array stays
        // unchanged.
        if (i >= 16) {
            return ensureOverflowMap().put(comparable, obj);
        }
        // The array is full: move its last entry to the overflow map
        if (this.entryCount == 16) {
            MapEntry mapEntry = (MapEntry) this.entries[16 - 1];
            this.entryCount = 16 - 1;
            ensureOverflowMap().put(mapEntry.key, mapEntry.value);
        }
        Object[] objArr = this.entries;
        // Shifts slots i..14 right by one, dropping slot 15, which was either just moved to
        // overflow or empty. For i=3, slots 3..14 move to 4..15.
        System.arraycopy(objArr, i, objArr, i + 1, (16 - i) - 1);
        this.entries[i] = new MapEntry(this, comparable, obj);
        this.entryCount++;
        return null;
    }

    public final MapEntry getArrayEntry(int i) {
        // Bounds are checked against entryCount, not the array length.
        if (i >= this.entryCount) {
            throw new ArrayIndexOutOfBoundsException(i);
        }
        return (MapEntry) this.entries[i];
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final void clear() {
        checkMutable();
        if (this.entryCount != 0) {
            this.entries = null;
            this.entryCount = 0;
        }
        if (!this.overflow.isEmpty()) {
            this.overflow.clear();
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object obj) {
        Comparable comparable = (Comparable) obj;
        return findIndex(comparable) >= 0 || this.overflow.containsKey(comparable);
    }

    public final Object removeArrayEntry(int i) {
        checkMutable();
        Object[] objArr = this.entries;
        Object obj = ((MapEntry) objArr[i]).value;
        // Closes the gap left by the removed entry.
        System.arraycopy(objArr, i + 1, objArr, i, (this.entryCount - i) - 1);
        this.entryCount--;
        // Refill the freed array slot with the smallest overflow entry
        if (!this.overflow.isEmpty()) {
            Iterator it = ensureOverflowMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            // TreeMap iterates in ascending order, so this is the smallest overflow key. Appending
            // it keeps the array sorted because it exceeds every array key.
            this.entries[this.entryCount] = new MapEntry(this, (Comparable) entry.getKey(), entry.getValue());
            this.entryCount++;
            it.remove();
        }
        return obj;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        if (this.entrySetCache == null) {
            this.entrySetCache = new EntrySetView(this, 3);
        }
        return this.entrySetCache;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortedArrayMap)) {
            return super.equals(obj);
        }
        SortedArrayMap sortedArrayMap = (SortedArrayMap) obj;
        int size = size();
        if (size != sortedArrayMap.size()) {
            return false;
        }
        // When array counts differ, the array/overflow split differs, so the full entry sets are
        // compared instead.
        int i = this.entryCount;
        if (i != sortedArrayMap.entryCount) {
            return entrySet().equals(sortedArrayMap.entrySet());
        }
        for (int i2 = 0; i2 < i; i2++) {
            Map.Entry arrayEntry = getArrayEntry(i2);
            if (!arrayEntry.equals(sortedArrayMap.getArrayEntry(i2))) {
                return false;
            }
        }
        if (i != size) {
            return this.overflow.equals(sortedArrayMap.overflow);
        }
        return true;
    }

    public final SortedMap ensureOverflowMap() {
        checkMutable();
        // The shared empty map is swapped for a TreeMap only on first use.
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
     * Returns the index of the key, or -(insertionPoint + 1). The last key is checked first, so
     * ascending inserts take one comparison. With keys [1, 3, 5], key 4 returns -3.
     */
    public final int findIndex(Comparable comparable) {
        int i = this.entryCount;
        int i2 = i - 1;
        int i3 = 0;
        if (i2 >= 0) {
            int compareTo = comparable.compareTo(((MapEntry) this.entries[i2]).key);
            if (compareTo > 0) {
                return -(i + 1);
            }
            if (compareTo == 0) {
                return i2;
            }
        }
        while (i3 <= i2) {
            int i4 = (i3 + i2) / 2;
            int compareTo2 = comparable.compareTo(((MapEntry) this.entries[i4]).key);
            if (compareTo2 < 0) {
                i2 = i4 - 1;
            } else if (compareTo2 <= 0) {
                return i4;
            } else {
                i3 = i4 + 1;
            }
        }
        return -(i3 + 1);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object obj) {
        Comparable comparable = (Comparable) obj;
        int findIndex = findIndex(comparable);
        if (findIndex >= 0) {
            return ((MapEntry) this.entries[findIndex]).value;
        }
        return this.overflow.get(comparable);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        int i = this.entryCount;
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            i2 += this.entries[i3].hashCode();
        }
        // Overflow's hashCode is the sum of its entry hashes, so the total matches the Map
        // hashCode contract.
        return this.overflow.size() > 0 ? i2 + this.overflow.hashCode() : i2;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object put(Object obj, Object obj2) {
        return putEntry((Comparable) obj, obj2);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        checkMutable();
        Comparable comparable = (Comparable) obj;
        int findIndex = findIndex(comparable);
        if (findIndex >= 0) {
            return removeArrayEntry(findIndex);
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
