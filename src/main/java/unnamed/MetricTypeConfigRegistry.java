package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Registers three numbered MetricType entries when the class loads; encode always throws.
 */
public final class MetricTypeConfigRegistry implements ObjectEncoder {
    public static final MetricTypeConfigRegistry INSTANCE = new MetricTypeConfigRegistry();

    static {
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(1, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(2, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(3, Priority.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object emitter) {
        // Direct encoding is not supported, for any value.
        throw HashFormat.unsupported(value);
    }
}
