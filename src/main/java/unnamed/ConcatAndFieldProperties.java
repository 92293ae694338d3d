package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Outlined string concatenation, and the two steps that build an encoder field's properties: a
 * one-entry map from annotation type to annotation value, then a frozen copy of that map.
 */
public final class ConcatAndFieldProperties {
    private ConcatAndFieldProperties() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatToString(StringBuilder sb, String a, String b) {
        // Appends to the given builder, so its earlier contents lead the result and it keeps the
        // additions.
        return sb.append(a).append(b).toString();
    }

    public static String withPrefix(Object value, String prefix) {
        // The prefix comes first despite the parameter order. A null value prints as "null".
        return prefix + value;
    }

    public static HashMap annotationMap(Class type, Object value) {
        // A fresh mutable map. frozenCopy makes the unmodifiable form.
        HashMap map = new HashMap();
        map.put(type, value);
        return map;
    }

    /** An unmodifiable copy, so later changes to the given map do not show. */
    public static Map frozenCopy(Map map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
