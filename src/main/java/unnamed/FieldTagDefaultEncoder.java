package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Encoder whose static block registers one ProtoTag entry, numbered 1.
 */
public final class FieldTagDefaultEncoder implements ObjectEncoder {

    public static final FieldTagDefaultEncoder INSTANCE = new FieldTagDefaultEncoder();

    static {
        Class<ProtoTag> aClass = ProtoTag.class;
        IntEncoding mode = IntEncoding.DEFAULT;
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(aClass, new ProtoTagImpl(1, mode)));
    }

    // always rejects the value
    @Override
    public final void encode(Object value, Object context) {
        throw HashFormat.unsupported(value);
    }
}
