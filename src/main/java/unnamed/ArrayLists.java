package unnamed;

/** List helpers: the index overflow error and the list builder (Kotlin's buildList). */
public final class ArrayLists {
    private ArrayLists() {
    }

    /**
     * Thrown when an int index would pass Integer.MAX_VALUE while counting.
     */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static ListBuilder newListBuilder() {
        return new ListBuilder();
    }

    public static ListBuilder build(ListBuilder builder) {
        // Returns the same builder unchanged; no copy is made.
        return builder;
    }
}
