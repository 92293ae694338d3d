package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Map building helpers (Kotlin's mapCapacity, mapOf, toMap and Map plus). */
public final class CapacityUtil {
    private CapacityUtil() {
    }

    /** A HashMap capacity that holds expectedSize entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }

    /** Keeps the pairs' order; a later pair with the same key wins. */
    public static LinkedHashMap mapOf(KeyValuePair... pairs) {
        LinkedHashMap map = new LinkedHashMap(mapCapacity(pairs.length));
        for (KeyValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static LinkedHashMap mapOfPairs(KeyValuePair... pairs) {
        return mapOf(pairs);
    }

    public static LinkedHashMap toMap(Iterable pairs) {
        LinkedHashMap map = new LinkedHashMap(mapCapacity(IterableCopies.sizeOrDefault(pairs)));
        for (Object item : pairs) {
            KeyValuePair pair = (KeyValuePair) item;
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** A new map with a's entries, then b's; b wins on a shared key. */
    public static LinkedHashMap plus(Map a, Map b) {
        LinkedHashMap map = new LinkedHashMap(a);
        map.putAll(b);
        return map;
    }
}
