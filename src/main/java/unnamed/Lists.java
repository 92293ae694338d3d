package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** List helpers: read-only lists of given items, and compacting a built list. */
public final class Lists {
    private Lists() {
    }

    @SafeVarargs
    public static <T> List<T> of(T... items) {
        return Arrays.asList(items);
    }

    /** An empty or one-element list becomes a shared immutable one; a longer one is trimmed. */
    public static <T> List<T> compact(ArrayList<T> list) {
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                list.trimToSize();
                return list;
        }
    }
}
