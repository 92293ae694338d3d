package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Encoder whose static block registers one MetricType entry, numbered 1.
 */
public final class MetricTypeEncoder implements ObjectEncoder {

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
