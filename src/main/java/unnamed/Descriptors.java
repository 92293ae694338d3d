package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Builds a data encoder field's properties; see BooleanHashing. */
public final class Descriptors {
    private Descriptors() {
    }

    public static HashMap property(Class type, Object value) {
        return BooleanHashing.annotationMap(type, value);
    }

    public static Map build(Map map) {
        return BooleanHashing.frozenCopy(map);
    }
}
