package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Encoder that throws on every call; encode never returns.
 */
public final class ThrowingEncoder implements ObjectEncoder {
    public static final ThrowingEncoder INSTANCE;
    static {
        INSTANCE = new ThrowingEncoder();
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(1, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(2, Priority.DEFAULT)));
    }
    @Override
    public final void encode(Object value, Object context) {
        throw HashFormat.unsupported(value);
    }
}
