// Stand-in for CameraX's Config (an options bundle; CameraX is not served): each option keeps a
// priority and a value, in insertion order.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;

public class Config {
    final LinkedHashMap<Option, Object[]> entries;

    Config(LinkedHashMap<Option, Object[]> entries) {
        this.entries = entries;
    }

    public final Set<Option> keys() {
        return Collections.unmodifiableSet(entries.keySet());
    }

    public final boolean contains(Option option) {
        return entries.containsKey(option);
    }

    public final Object get(Option option) {
        Object[] entry = entries.get(option);
        return entry == null ? null : entry[1];
    }

    public final Object retrieve(Option option, Object fallback) {
        return contains(option) ? get(option) : fallback;
    }

    public final AttributeEntry getEntry(Option option) {
        Object[] entry = entries.get(option);
        return entry == null ? null : (AttributeEntry) entry[0];
    }
}
