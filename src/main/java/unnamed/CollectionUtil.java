/*
 * Small list helpers: single demands exactly one element, and copyOf returns a new ArrayList whose
 * later changes do not reach the given list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** List helpers. */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static Object single(List<?> list) {
        if (list.size() != 1) {
            throw new IllegalArgumentException(list.isEmpty() ? "List is empty." : "List has more than one element.");
        }
        return list.get(0);
    }

    public static List<Object> copyOf(List<?> list) {
        return new ArrayList<>(list);
    }
}
