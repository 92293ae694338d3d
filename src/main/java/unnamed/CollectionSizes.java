package unnamed;

/** Size hints for copying an Iterable (see IterableCopies). */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int sizeHint(Iterable items) {
        return IterableCopies.sizeOrDefault(items);
    }

    public static int sizeOrDefault(Iterable items) {
        return IterableCopies.sizeOrDefault(items);
    }
}
