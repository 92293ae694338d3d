/*
 * The keys array holds keys in insertion order, and REMOVED marks holes. The index maps each live
 * key to its slot. length counts the slots used, holes included, while size counts only live keys.
 * addKey appends at length and, when the array is full, compacts holes or grows it. removeKeyAt
 * leaves a hole.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Insertion-ordered hashed keys behind ObjectHashSet. A removed key leaves a hole at its index until
 * the array is compacted; EMPTY is read-only.
 */
public final class ObjectHashMap {
    /**
     * Zero capacity and read-only, so every mutator throws.
     */
    public static final ObjectHashMap EMPTY = new ObjectHashMap(0, true);
    /**
     * A private marker that compact finds by reference; it never enters the index.
     */
    static final Object REMOVED = new Object();

    public Object[] keys;
    /**
     * Slots used so far, holes included; always at least size.
     */
    public int length;
    public int size;
    /**
     * Live key to slot. Removed keys are taken out, so a removed key can be added again as a new
     * key.
     */
    private final HashMap<Object, Integer> index = new HashMap<>();
    private final boolean isReadOnly;

    public ObjectHashMap() {
        this(8);
    }

    public ObjectHashMap(int expectedSize) {
        this(expectedSize, false);
    }

    private ObjectHashMap(int expectedSize, boolean isReadOnly) {
        this.keys = new Object[expectedSize];
        this.isReadOnly = isReadOnly;
    }

    public void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /** The index of a newly added key, or -(index + 1) when the key is already present. */
    public int addKey(Object key) {
        checkIsMutable();
        Integer at = index.get(key);
        if (at != null) {
            // Example: a key at slot 2 gives -3. A negative result always means present, and the
            // slot is -r - 1.
            return -at - 1;
        }
        // When the array is full, holes are reclaimed first if there are any; otherwise capacity
        // becomes max(8, 2 * length), e.g. 0 -> 8, 8 -> 16.
        if (length == keys.length) {
            if (size < length) {
                // Compaction moves surviving keys down, so slots returned earlier may no longer be
                // valid.
                compact();
            } else {
                keys = Arrays.copyOf(keys, Math.max(8, length * 2));
            }
        }
        keys[length] = key;
        index.put(key, length);
        size++;
        // Returns the slot just filled, then advances length.
        return length++;
    }

    public int findKey(Object key) {
        Integer at = index.get(key);
        return at == null ? -1 : at;
    }

    public boolean containsKey(Object key) {
        return index.containsKey(key);
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public void removeKeyAt(int i) {
        checkIsMutable();
        // i must be below length and hold a live key. The key leaves the index, and its slot stays
        // a hole until compaction.
        index.remove(keys[i]);
        keys[i] = REMOVED;
        size--;
    }

    public void clear() {
        checkIsMutable();
        // Only the used slots are cleared; capacity is kept.
        Arrays.fill(keys, 0, length, null);
        index.clear();
        length = 0;
        size = 0;
    }

    /**
     * Example: [a, REMOVED, b] with length 3 becomes [a, b, null] with length 2, and b's index
     * entry changes from 2 to 1.
     */
    private void compact() {
        int j = 0;
        for (int i = 0; i < length; i++) {
            if (keys[i] != REMOVED) {
                keys[j] = keys[i];
                index.put(keys[j], j);
                j++;
            }
        }
        Arrays.fill(keys, j, length, null);
        length = j;
    }
}
