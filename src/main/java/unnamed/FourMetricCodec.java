package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class FourMetricCodec implements ObjectEncoder {

    public static final FourMetricCodec INSTANCE = new FourMetricCodec();

    @Override
    public void encode(Object value, Object context) {
        // This encoder never writes anything: every call throws the error built from the first
        // argument.
        throw HashFormat.unsupported(value);
    }

    static {
        // Registers four metric entries numbered 1 to 4, once, on class load.
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(1, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(2, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(3, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(4, Priority.DEFAULT)));
    }
}
