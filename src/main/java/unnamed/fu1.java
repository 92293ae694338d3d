package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Builds a data encoder field's properties; see BooleanHashing. */
public final class fu1 {
    private fu1() {
    }

    public static HashMap p(Class type, Object value) {
        return BooleanHashing.annotationMap(type, value);
    }

    public static HashMap o(Class type, Object value) {
        return BooleanHashing.annotationMap(type, value);
    }

    public static Map v(Map map) {
        return BooleanHashing.frozenCopy(map);
    }
}
