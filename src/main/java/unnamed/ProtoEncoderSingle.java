package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Registers only field number 1 for MetricType when the class loads. encode always throws.
 */
public final class ProtoEncoderSingle implements ObjectEncoder {
    public static final ProtoEncoderSingle INSTANCE = new ProtoEncoderSingle();

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object context) {
        throw HashFormat.unsupported(value);
    }

    static {
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(1, Priority.DEFAULT)));
    }
}
