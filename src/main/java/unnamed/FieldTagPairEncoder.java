package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Encoder whose static block registers two tagged ProtoTag entries, numbered 1 and 2.
 */
public final class FieldTagPairEncoder implements ObjectEncoder {

    public static final FieldTagPairEncoder INSTANCE = new FieldTagPairEncoder();

    static {
        Class<ProtoTag> aClass = ProtoTag.class;
        IntEncoding mode = IntEncoding.DEFAULT;
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(aClass, new ProtoTagImpl(1, mode)));
        Class<ProtoTag> aClass1 = ProtoTag.class;
        IntEncoding mode1 = IntEncoding.DEFAULT;
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(aClass1, new ProtoTagImpl(2, mode1)));
    }

    // always rejects the value
    @Override
    public final void encode(Object value, Object context) {
        throw HashFormat.unsupported(value);
    }
}
