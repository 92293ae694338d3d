/*
 * A mutable set whose elements are the keys of an ObjectHashMap; size, lookup, clearing and
 * iteration all go to that map, and EMPTY wraps the map's EMPTY instance. addAll, removeAll and
 * retainAll call checkIsMutable on the map before using the inherited per-element logic, which
 * ends up in add, remove and contains here.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.AbstractMutableSet;

public final class ObjectHashSet extends AbstractMutableSet implements Serializable {
    public static final ObjectHashSet EMPTY = new ObjectHashSet(ObjectHashMap.EMPTY);
    public final ObjectHashMap map;

    public ObjectHashSet() {
        this(new ObjectHashMap());
    }

    public ObjectHashSet(int expectedSize) {
        this(new ObjectHashMap(expectedSize));
    }

    public ObjectHashSet(ObjectHashMap backing) {
        super();
        this.map = backing;
    }

    @Override
    public boolean add(Object element) {
        // Only a non-negative result from addKey counts as a change to the set.
        return this.map.addKey(element) >= 0;
    }

    @Override
    public boolean addAll(Collection elements) {
        this.map.checkIsMutable();
        return super.addAll(elements);
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public int getSize() {
        return this.map.size;
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return new ObjectHashMapIterator(this.map, 1);
    }

    @Override
    public boolean remove(Object element) {
        this.map.checkIsMutable();
        // A negative index means the element is absent, so remove returns false without changing
        // the map.
        int i = this.map.findKey(element);
        if (i < 0) {
            return false;
        }
        this.map.removeKeyAt(i);
        return true;
    }

    @Override
    public boolean removeAll(Collection elements) {
        this.map.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection elements) {
        this.map.checkIsMutable();
        return super.retainAll(elements);
    }
}
