package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** List helper: compacts a built list. */
public final class Lists {
    private Lists() {
    }

    /** An empty or one-element list becomes a shared immutable one; a longer one is trimmed. */
    public static <T> List<T> compact(ArrayList<T> list) {
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                // A single null element is kept, since singletonList accepts null.
                return Collections.singletonList(list.get(0));
            default:
                // trimToSize drops spare capacity. The same list, still mutable, is returned.
                list.trimToSize();
                return list;
        }
    }
}
