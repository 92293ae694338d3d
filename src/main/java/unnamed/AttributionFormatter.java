package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Array helpers (Kotlin's listOf, setOf, copyOfRange and joinToString on arrays). */
public final class AttributionFormatter {
    private AttributionFormatter() {
    }

    public static <T> List<T> listOf(T[] items) {
        return Arrays.asList(items);
    }

    public static <T> Set<T> setOf(T[] items) {
        return new LinkedHashSet<>(Arrays.asList(items));
    }

    public static <T> Set<T> toSet(T[] items) {
        return setOf(items);
    }

    public static byte[] copyOfRange(byte[] bytes, int from, int to) {
        return Arrays.copyOfRange(bytes, from, to);
    }

    /** Joins the items' strings; a null separator, prefix or postfix takes the default ", ", "", "". */
    public static String join(Object[] items, CharSequence separator, CharSequence prefix, CharSequence postfix, int defaults) {
        return CollectionOps.joinToString(Arrays.asList(items), separator == null ? ", " : separator, prefix, postfix, null, defaults);
    }
}
