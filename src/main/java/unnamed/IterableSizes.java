package unnamed;

/** Size hint for copying an Iterable (see IterableCopies). */
public final class IterableSizes {
    private IterableSizes() {
    }

    public static int sizeOrDefault(Iterable items) {
        return IterableCopies.sizeOrDefault(items);
    }
}
