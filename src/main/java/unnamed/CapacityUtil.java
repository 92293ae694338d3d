package unnamed;

import java.util.LinkedHashMap;

/** Map building helpers (Kotlin's mapCapacity, and mapOf and toMap for KeyValuePairs). */
public final class CapacityUtil {
    private CapacityUtil() {
    }

    /** A HashMap capacity that holds expectedSize entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        // For small sizes one spare slot is enough: 2 entries give capacity 3.
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        // Divides by HashMap's 0.75 load factor, so 12 entries give 17. At 2^30 and above the
        // table cannot grow, so the maximum is returned.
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

    public static LinkedHashMap toMap(Iterable pairs) {
        // Sized from the iterable's size when it has one.
        LinkedHashMap map = new LinkedHashMap(mapCapacity(IterableCopies.sizeOrDefault(pairs)));
        for (Object item : pairs) {
            KeyValuePair pair = (KeyValuePair) item;
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
