package unnamed;

/**
 * Encoder that throws on every call; encode never returns.
 */
public final class ThrowingEncoder implements Encoder {
    public static final ThrowingEncoder INSTANCE;
    static {
        INSTANCE = new ThrowingEncoder();
        BooleanHashing.frozenCopy(BooleanHashing.annotationMap(MetricType.class, new NumberedEntry(1, Priority.DEFAULT)));
        BooleanHashing.frozenCopy(BooleanHashing.annotationMap(MetricType.class, new NumberedEntry(2, Priority.DEFAULT)));
    }
    @Override
    public final void encode(Object value, Object context) {
        throw HashFormat.unsupported(value);
    }
}
