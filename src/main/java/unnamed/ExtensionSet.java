package unnamed;

import java.util.Iterator;

/** An extendable message's extension values by key, kept sorted in a SortedArrayMap. */
public final class ExtensionSet implements Iterable {
    public static final ExtensionSet EMPTY = new ExtensionSet();
    public final SortedArrayMap fields = new SortedArrayMap();

    static {
        // Frozen because every message and builder starts out sharing EMPTY; mergeFrom copies
        // instead of writing into it.
        EMPTY.fields.immutable = true;
    }

    @Override
    public Iterator iterator() {
        return fields.values().iterator();
    }

    public Object find(Object key) {
        return fields.get(key);
    }

    /** Returns a set with other's values over this one's; this set is left as it is. */
    public ExtensionSet mergeFrom(ExtensionSet other) {
        // Nothing to add, so this is returned as it is, possibly EMPTY itself, with no copy.
        if (other.fields.isEmpty()) {
            return this;
        }
        ExtensionSet merged = new ExtensionSet();
        merged.fields.putAll(fields);
        merged.fields.putAll(other.fields);
        return merged;
    }
}
