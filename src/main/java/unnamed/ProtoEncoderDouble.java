package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Registers field numbers 1 and 2 for ProtoTag when the class loads. encode always throws
 * whatever HashFormat.unsupported returns.
 */
public final class ProtoEncoderDouble implements ObjectEncoder {
    public static final ProtoEncoderDouble INSTANCE = new ProtoEncoderDouble();

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object context) {
        throw HashFormat.unsupported(value);
    }

    static {
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(2, IntEncoding.DEFAULT)));
    }
}
