package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Iterable helpers (Kotlin's collection extensions): copies, sorting, joining, element access. */
public final class CollectionOps {
    private CollectionOps() {
    }

    public static boolean contains(Iterable items, Object element) {
        if (items instanceof Collection) {
            return ((Collection) items).contains(element);
        }
        for (Object item : items) {
            if (Intrinsics.areEqual(item, element)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Joins the items with separator between them, inside prefix and postfix (null means none).
     * Each item goes through transform when one is given, else through String.valueOf. The last
     * argument is the caller's default mask, already expressed by the nulls.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        StringBuilder sb = new StringBuilder();
        if (prefix != null) {
            sb.append(prefix);
        }
        int count = 0;
        for (Object item : items) {
            if (count++ > 0) {
                sb.append(separator);
            }
            sb.append(transform != null ? (CharSequence) transform.invoke(item) : String.valueOf(item));
        }
        if (postfix != null) {
            sb.append(postfix);
        }
        return sb.toString();
    }

    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return joinToString(items, separator, prefix, postfix, transform, defaults);
    }

    public static <T> T first(Iterable<T> items) {
        Iterator<T> it = items.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return it.next();
    }

    public static <T> T firstOrNull(Iterable<T> items) {
        Iterator<T> it = items.iterator();
        return it.hasNext() ? it.next() : null;
    }

    /** The only element; throws when there are none or several. */
    public static <T> T single(Iterable<T> items) {
        Iterator<T> it = items.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        T item = it.next();
        if (it.hasNext()) {
            throw new IllegalArgumentException("Collection has more than one element.");
        }
        return item;
    }

    /** The first n elements (all of them when there are fewer). */
    public static <T> List<T> take(int n, Iterable<T> items) {
        List<T> list = new ArrayList<>();
        for (T item : items) {
            if (list.size() >= n) {
                break;
            }
            list.add(item);
        }
        return list;
    }

    /** All elements but the first. */
    public static <T> List<T> tail(Iterable<T> items) {
        List<T> list = toMutableList(items);
        if (!list.isEmpty()) {
            list.remove(0);
        }
        return list;
    }

    public static <T> List<T> toList(Iterable<T> items) {
        return toMutableList(items);
    }

    public static <T> List<T> copyList(Iterable<T> items) {
        return toMutableList(items);
    }

    public static <T> List<T> toMutableList(Iterable<T> items) {
        if (items instanceof Collection) {
            return new ArrayList<>((Collection<T>) items);
        }
        List<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }

    /** The element followed by the items. */
    public static <T> List<T> plus(T element, Iterable<? extends T> items) {
        List<T> list = new ArrayList<>();
        list.add(element);
        for (T item : items) {
            list.add(item);
        }
        return list;
    }

    /** An insertion-ordered set of the items. */
    public static <T> Set<T> toSet(Iterable<T> items) {
        return toMutableSet(items);
    }

    public static <T> Set<T> toMutableSet(Iterable<T> items) {
        Set<T> set = new LinkedHashSet<>();
        for (T item : items) {
            set.add(item);
        }
        return set;
    }

    public static <T> Set<T> union(Iterable<T> a, Iterable<T> b) {
        Set<T> set = toMutableSet(a);
        for (T item : b) {
            set.add(item);
        }
        return set;
    }

    /** The items in their natural order. */
    public static List sorted(Iterable items) {
        List list = toMutableList(items);
        list.sort(null);
        return list;
    }

    public static <T> List<T> sortedWith(Iterable<T> items, Comparator<? super T> comparator) {
        List<T> list = toMutableList(items);
        list.sort(comparator);
        return list;
    }

    public static <T> List<T> sortedBy(Iterable<T> items, Comparator<? super T> comparator) {
        return sortedWith(items, comparator);
    }
}
