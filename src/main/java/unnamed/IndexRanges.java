package unnamed;

/** Makes index ranges (Kotlin's until). */
public final class IndexRanges {
    private IndexRanges() {
    }

    /**
     * End is exclusive: until(0, 3) gives 0, 1, 2.
     */
    public static IndexRange until(int start, int end) {
        return new IndexRange(start, end);
    }
}
