package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** LinkedHashMap that drops its eldest entry once it holds more than maxEntries. */
public final class LruCache extends LinkedHashMap<Object, Object> {
    private final int maxEntries;

    public LruCache(int maxEntries, float loadFactor, boolean accessOrder) {
        // maxEntries is also the initial capacity. With accessOrder true, a get refreshes an
        // entry; with false, eviction follows insertion order.
        super(maxEntries, loadFactor, accessOrder);
        this.maxEntries = maxEntries;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        // Checked after each insert. With maxEntries 2, a third put evicts the eldest, so the size
        // stays at 2.
        return size() > maxEntries;
    }
}
