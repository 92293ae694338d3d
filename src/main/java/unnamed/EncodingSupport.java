package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Builds a data encoder field's properties; see BooleanHashing. */
public final class EncodingSupport {
    private EncodingSupport() {
    }

    public static HashMap entry(Class type, Object value) {
        return BooleanHashing.annotationMap(type, value);
    }

    public static HashMap entryFor(Class type, Object value) {
        return BooleanHashing.annotationMap(type, value);
    }

    public static Map register(Map map) {
        return BooleanHashing.frozenCopy(map);
    }
}
