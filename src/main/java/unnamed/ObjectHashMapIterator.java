package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over an ObjectHashMap in insertion order, skipping removed slots. The map holds keys
 * only, so kind 1 (keys) is the one view; remove() drops the key returned last.
 */
public final class ObjectHashMapIterator implements Iterator {
    public final ObjectHashMap map;
    private int index;
    private int lastIndex = -1;

    public ObjectHashMapIterator(ObjectHashMap map, int kind) {
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        // Skips holes left by removeKeyAt; slots past length are never read.
        while (index < map.length && map.keys[index] == ObjectHashMap.REMOVED) {
            index++;
        }
        return index < map.length;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        lastIndex = index++;
        return map.keys[lastIndex];
    }

    @Override
    public void remove() {
        // remove() is allowed once per next(); a second call throws. The hole keeps later indexes
        // in place, so iteration goes on.
        if (lastIndex < 0) {
            throw new IllegalStateException();
        }
        map.removeKeyAt(lastIndex);
        lastIndex = -1;
    }
}
