package unnamed;

import java.util.Collection;

/** Size hints for copying an Iterable: its size when it is a Collection, else 10. */
public final class IterableCopies {
    private IterableCopies() {
    }

    public static int sizeOrDefault(Iterable items) {
        // Only a sizing hint: a Collection gives its exact size, anything else 10.
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
