package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds maps from key/value pairs, keeping their order. */
public final class MapFactory {
    private MapFactory() {
    }

    public static Map mapOf(Pair[] pairs) {
        // A capacity of twice the pair count keeps the map under the 0.75 load factor, so filling
        // it never resizes.
        LinkedHashMap map = new LinkedHashMap(pairs.length * 2);
        for (Pair pair : pairs) {
            // A repeated key keeps its first position but takes the last value.
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
