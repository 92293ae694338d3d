package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Encoder whose static block registers two tagged ProtoTag entries, numbered 1 and 2.
 */
public final class FieldTagDualEncoder implements ObjectEncoder {

    public static final FieldTagDualEncoder INSTANCE = new FieldTagDualEncoder();

    static {
        // Builds the field properties for tags 1 and 2; the results are not kept.
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(2, IntEncoding.DEFAULT)));
    }

    // always rejects the value
    @Override
    public final void encode(Object value, Object context) {
        throw HashFormat.unsupported(value);
    }
}
