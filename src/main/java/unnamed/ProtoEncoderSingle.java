package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Registers only field number 1 for ProtoTag when the class loads. encode always throws.
 */
public final class ProtoEncoderSingle implements ObjectEncoder {
    public static final ProtoEncoderSingle INSTANCE = new ProtoEncoderSingle();

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object context) {
        throw HashFormat.unsupported(value);
    }

    static {
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
    }
}
