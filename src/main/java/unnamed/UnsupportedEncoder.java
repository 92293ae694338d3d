package unnamed;

public final class UnsupportedEncoder implements Encoder {
    public static final UnsupportedEncoder INSTANCE = new UnsupportedEncoder();

    @Override // unnamed.Encoder
    public final void encode(Object value, Object context) {
        throw HashFormat.unsupported(value);
    }

    static {
        BooleanHashing.frozenCopy(BooleanHashing.annotationMap(MetricType.class, new NumberedEntry(1, Priority.DEFAULT)));
        BooleanHashing.frozenCopy(BooleanHashing.annotationMap(MetricType.class, new NumberedEntry(2, Priority.DEFAULT)));
        BooleanHashing.frozenCopy(BooleanHashing.annotationMap(MetricType.class, new NumberedEntry(3, Priority.DEFAULT)));
        BooleanHashing.frozenCopy(BooleanHashing.annotationMap(MetricType.class, new NumberedEntry(4, Priority.DEFAULT)));
        BooleanHashing.frozenCopy(BooleanHashing.annotationMap(MetricType.class, new NumberedEntry(5, Priority.DEFAULT)));
        BooleanHashing.frozenCopy(BooleanHashing.annotationMap(MetricType.class, new NumberedEntry(6, Priority.DEFAULT)));
    }
}
