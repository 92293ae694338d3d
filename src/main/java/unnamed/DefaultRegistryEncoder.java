package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Like DefaultEncoder, encode always throws for any value.
 */
public final class DefaultRegistryEncoder implements ObjectEncoder {
    public static final DefaultRegistryEncoder INSTANCE = new DefaultRegistryEncoder();

    static {
        // Registers property descriptors numbered 1 through 11 in order when the class loads.
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(1, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(2, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(3, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(4, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(5, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(6, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(7, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(8, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(9, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(10, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(11, Priority.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object output) {
        throw HashFormat.unsupported(value);
    }
}
