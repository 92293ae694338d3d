package unnamed;

/**
 * Rejects every value with the exception from HashFormat.unsupported.
 */
public final class ThrowingTwoFieldEncoder implements Encoder {
    public static final ThrowingTwoFieldEncoder INSTANCE = new ThrowingTwoFieldEncoder();

    @Override
    public final void encode(Object obj, Object dst) {
        throw HashFormat.unsupported(obj);
    }

    static {
        // Class initialization registers entries 1 and 2 for MetricType.
        BooleanHashing.register(BooleanHashing.combine(MetricType.class, new NumberedEntry(1, Priority.DEFAULT)));
        BooleanHashing.register(BooleanHashing.combine(MetricType.class, new NumberedEntry(2, Priority.DEFAULT)));
    }
}
