package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Builds a data encoder field's properties; see BooleanHashing. */
public final class MetricEncoder {
    private MetricEncoder() {
    }

    public static HashMap create(Class type, Object value) {
        return BooleanHashing.annotationMap(type, value);
    }

    public static Map register(Map map) {
        return BooleanHashing.frozenCopy(map);
    }
}
