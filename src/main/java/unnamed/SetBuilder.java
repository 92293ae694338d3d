package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/** A set filled by its maker and then frozen (Kotlin's buildSet); EMPTY is the frozen empty one. */
public final class SetBuilder extends AbstractSet<Object> {
    public static final SetBuilder EMPTY = new SetBuilder(0);
    public final BackingMap backing;

    static {
        // Frozen once at class load, before EMPTY is handed to anyone.
        EMPTY.backing.freeze();
    }

    public SetBuilder(int capacity) {
        backing = new BackingMap(capacity);
    }

    @Override
    public boolean add(Object element) {
        // Every add goes to the backing map; this set keeps no other state.
        return backing.add(element);
    }

    @Override
    public Iterator<Object> iterator() {
        return backing.keys().iterator();
    }

    @Override
    public int size() {
        return backing.size;
    }
}
