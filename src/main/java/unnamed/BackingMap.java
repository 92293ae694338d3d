/*
 * Keeps a SetBuilder's elements in insertion order and rejects additions once frozen.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The entries of a SetBuilder; freeze() makes them read-only. */
public final class BackingMap {
    /**
     * Equals keys.size() after every add.
     */
    public int size;
    private final Set<Object> keys;
    private boolean frozen;

    public BackingMap(int capacity) {
        keys = new LinkedHashSet<>(capacity);
    }

    public boolean add(Object key) {
        // After freeze, every add throws, even for a duplicate.
        if (frozen) {
            throw new UnsupportedOperationException();
        }
        // A duplicate returns false and leaves size unchanged.
        boolean added = keys.add(key);
        size = keys.size();
        return added;
    }

    public void freeze() {
        frozen = true;
    }

    /**
     * A read-only view, so callers cannot get round the frozen check.
     */
    public Set<Object> keys() {
        return Collections.unmodifiableSet(keys);
    }
}
