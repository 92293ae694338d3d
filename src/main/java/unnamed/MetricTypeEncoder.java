package unnamed;

/**
 * Encoder whose static block registers one MetricType entry, numbered 1.
 */
public final class MetricTypeEncoder implements Encoder {

    public static final MetricTypeEncoder INSTANCE = new MetricTypeEncoder();

    static {
        Class<MetricType> aClass = MetricType.class;
        Priority priority = Priority.DEFAULT;
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(aClass, new NumberedEntry(1, priority)));
    }

    // always rejects the value
    @Override
    public final void encode(Object value, Object context) {
        throw HashFormat.unsupported(value);
    }
}
