package unnamed;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/** Registry giving each attribute key a fixed index, the slot of its values in every Attributes. */
public final class NumericAttribute {
    public final ConcurrentHashMap map = new ConcurrentHashMap();

    /**
     * Indexes count up from 0 in first-seen order. Synchronized so two new keys never read the
     * same size.
     */
    public synchronized int indexOf(String key) {
        return (Integer) map.computeIfAbsent(key, k -> map.size());
    }

    /** Attributes holding the given values, each in its key's slot. */
    public static Attributes merge(List values) {
        Attributes attributes = new Attributes();
        for (Object value : values) {
            // A later value with the same key replaces the earlier one.
            attributes.entries.put(Attributes.REGISTRY.indexOf(((AttributeValue) value).key), value);
        }
        return attributes;
    }
}
