package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/** Builds a mutable ArrayList holding the given items. */
public final class ListFactory {
    private ListFactory() {
    }

    public static <T> ArrayList<T> arrayListOf(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
