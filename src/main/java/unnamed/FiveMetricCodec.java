package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class FiveMetricCodec implements ObjectEncoder {

    public static final FiveMetricCodec INSTANCE = new FiveMetricCodec();

    @Override
    public void encode(Object value, Object context) {
        // This encoder never writes anything: every call throws the error built from the first
        // argument.
        throw HashFormat.unsupported(value);
    }

    static {
        // Runs once on class load, after INSTANCE exists. It registers five metric entries
        // numbered 1 to 5.
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(1, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(2, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(3, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(4, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(5, Priority.DEFAULT)));
    }
}
