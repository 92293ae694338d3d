package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** Iterable helpers: element access with the collection messages, and an element put in front. */
public final class CollectionOps {
    private CollectionOps() {
    }

    public static <T> T first(Iterable<T> items) {
        Iterator<T> it = items.iterator();
        if (!it.hasNext()) {
            // Empty input throws NoSuchElementException, the same as single does for empty input.
            throw new NoSuchElementException("Collection is empty.");
        }
        return it.next();
    }

    /** The only element; throws when there are none or several. */
    public static <T> T single(Iterable<T> items) {
        Iterator<T> it = items.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        T item = it.next();
        if (it.hasNext()) {
            // More than one element throws IllegalArgumentException, a different type than the
            // empty case.
            throw new IllegalArgumentException("Collection has more than one element.");
        }
        return item;
    }

    /** The element followed by the items. */
    public static <T> List<T> plus(T element, Iterable<? extends T> items) {
        // Builds a new list, so items is left unchanged. The element, even null, sits at index 0.
        List<T> list = new ArrayList<>();
        list.add(element);
        for (T item : items) {
            list.add(item);
        }
        return list;
    }
}
